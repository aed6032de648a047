// Part of the stand-in for the SDK's server (see SdkServer): a tiny JSON writer, so the server needs only the JDK.
package stubserver;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An ordered JSON object that writes itself; values are String, Number, Boolean, null, Json,
 * Map or Collection.
 */
final class Json {

	private final Map<String, Object> fields = new LinkedHashMap<String, Object>();

	static Json obj() {
		return new Json();
	}

	Json put(String key, Object value) {
		fields.put(key, value);
		return this;
	}

	Object get(String key) {
		return fields.get(key);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		write(sb, this);
		return sb.toString();
	}

	private static void write(StringBuilder sb, Object v) {
		if (v == null) {
			sb.append("null");
		} else if (v instanceof Json) {
			writeMap(sb, ((Json) v).fields);
		} else if (v instanceof Map) {
			writeMap(sb, (Map<?, ?>) v);
		} else if (v instanceof Collection) {
			sb.append('[');
			boolean first = true;
			for (Object o : (Collection<?>) v) {
				if (!first) {
					sb.append(',');
				}
				first = false;
				write(sb, o);
			}
			sb.append(']');
		} else if (v instanceof Boolean || v instanceof Number) {
			sb.append(v);
		} else {
			quote(sb, v.toString());
		}
	}

	private static void writeMap(StringBuilder sb, Map<?, ?> map) {
		sb.append('{');
		boolean first = true;
		for (Map.Entry<?, ?> e : map.entrySet()) {
			if (!first) {
				sb.append(',');
			}
			first = false;
			quote(sb, String.valueOf(e.getKey()));
			sb.append(':');
			write(sb, e.getValue());
		}
		sb.append('}');
	}

	private static void quote(StringBuilder sb, String s) {
		sb.append('"');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '"':
				sb.append("\\\"");
				break;
			case '\\':
				sb.append("\\\\");
				break;
			case '\n':
				sb.append("\\n");
				break;
			case '\r':
				sb.append("\\r");
				break;
			case '\t':
				sb.append("\\t");
				break;
			default:
				if (c < 0x20) {
					sb.append(String.format("\\u%04x", (int) c));
				} else {
					sb.append(c);
				}
			}
		}
		sb.append('"');
	}
}
