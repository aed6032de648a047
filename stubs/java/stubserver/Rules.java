// Part of the stand-in for the SDK's server (see SdkServer): the rules it checks and the signatures it computes.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Rules {

	private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z]{2,15}$");
	private static final Pattern ID = Pattern.compile("^\\d{17}[\\dXx]$");
	private static final int[] ID_WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final char[] ID_CHECK = { '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2' };
	private static final DateTimeFormatter BIRTH = DateTimeFormatter.ofPattern("uuuuMMdd")
			.withResolverStyle(ResolverStyle.STRICT);

	/** Public holidays of China by year (the days off, make-up working days not counted). */
	private static final Set<String> HOLIDAYS = new HashSet<String>(Arrays.asList(
			// 2024
			"2024-01-01", "2024-02-10", "2024-02-11", "2024-02-12", "2024-02-13", "2024-02-14",
			"2024-02-15", "2024-02-16", "2024-02-17", "2024-04-04", "2024-04-05", "2024-04-06",
			"2024-05-01", "2024-05-02", "2024-05-03", "2024-05-04", "2024-05-05", "2024-06-10",
			"2024-09-15", "2024-09-16", "2024-09-17", "2024-10-01", "2024-10-02", "2024-10-03",
			"2024-10-04", "2024-10-05", "2024-10-06", "2024-10-07",
			// 2025
			"2025-01-01", "2025-01-28", "2025-01-29", "2025-01-30", "2025-01-31", "2025-02-01",
			"2025-02-02", "2025-02-03", "2025-02-04", "2025-04-04", "2025-04-05", "2025-04-06",
			"2025-05-01", "2025-05-02", "2025-05-03", "2025-05-04", "2025-05-05", "2025-05-31",
			"2025-06-01", "2025-06-02", "2025-10-01", "2025-10-02", "2025-10-03", "2025-10-04",
			"2025-10-05", "2025-10-06", "2025-10-07", "2025-10-08",
			// 2026
			"2026-01-01", "2026-01-02", "2026-01-03", "2026-02-15", "2026-02-16", "2026-02-17",
			"2026-02-18", "2026-02-19", "2026-02-20", "2026-02-21", "2026-02-22", "2026-02-23",
			"2026-04-04", "2026-04-05", "2026-04-06", "2026-05-01", "2026-05-02", "2026-05-03",
			"2026-05-04", "2026-05-05", "2026-06-19", "2026-06-20", "2026-06-21", "2026-09-25",
			"2026-09-26", "2026-09-27", "2026-10-01", "2026-10-02", "2026-10-03", "2026-10-04",
			"2026-10-05", "2026-10-06", "2026-10-07",
			// 2027: the festival days themselves
			"2027-01-01", "2027-02-05", "2027-02-06", "2027-02-07", "2027-02-08", "2027-04-05",
			"2027-05-01", "2027-05-02", "2027-05-03", "2027-05-04", "2027-05-05", "2027-06-09",
			"2027-09-15", "2027-10-01", "2027-10-02", "2027-10-03", "2027-10-04", "2027-10-05",
			"2027-10-06", "2027-10-07"));

	private Rules() {
	}

	static boolean validName(String name) {
		return name != null && NAME.matcher(name).matches();
	}

	/** The birth date of a valid 18-character id number, else null. */
	static LocalDate birthDate(String id, LocalDate today) {
		if (id == null || !ID.matcher(id).matches()) {
			return null;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
		}
		if (Character.toUpperCase(id.charAt(17)) != ID_CHECK[sum % 11]) {
			return null;
		}
		LocalDate birth;
		try {
			birth = LocalDate.parse(id.substring(6, 14), BIRTH);
		} catch (DateTimeParseException e) {
			return null;
		}
		if (birth.isAfter(today) || birth.getYear() < 1900) {
			return null;
		}
		return birth;
	}

	static int age(LocalDate birth, LocalDate today) {
		return Period.between(birth, today).getYears();
	}

	/**
	 * Weekends, then the listed public holidays; for a year not listed, the fixed-date ones
	 * (New Year's Day, 1 to 5 May, 1 to 7 October).
	 */
	static boolean isHoliday(LocalDate d) {
		if (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) {
			return true;
		}
		if (HOLIDAYS.contains(d.toString())) {
			return true;
		}
		int y = d.getYear();
		if (y >= 2024 && y <= 2027) {
			return false;
		}
		int m = d.getMonthValue();
		int day = d.getDayOfMonth();
		return (m == 1 && day == 1) || (m == 5 && day <= 5) || (m == 10 && day <= 7);
	}

	/** key=value pairs sorted by key, joined with '&' (values as they are). */
	static String sortedPairs(Map<String, String> params) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(e.getKey()).append('=').append(e.getValue());
		}
		return sb.toString();
	}

	/** WeChat pay's sign: uppercase MD5 of the sorted pairs plus &key=secret. */
	static String wechatSign(Map<String, String> params, String key) {
		return md5Hex(sortedPairs(params) + "&key=" + key).toUpperCase();
	}

	/** QQ wallet's sign: Base64 of HMAC-SHA1 over the sorted pairs, keyed with appKey + "&". */
	static String qpaySign(Map<String, String> params, String appKey) {
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec((appKey + "&").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
			return Base64.getEncoder().encodeToString(mac.doFinal(sortedPairs(params).getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Alipay's RSA2 sign (SHA256withRSA, Base64) over the sorted pairs. */
	static String rsa2Sign(Map<String, String> params, KeyPair keys) {
		try {
			Signature s = Signature.getInstance("SHA256withRSA");
			s.initSign(keys.getPrivate());
			s.update(sortedPairs(params).getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(s.sign());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static KeyPair rsaKeys() {
		try {
			KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
			g.initialize(2048);
			return g.generateKeyPair();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static String md5Hex(String s) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : d) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
