/*
 * Pretty-prints JSON text by walking it one character at a time: braces and brackets open or close
 * an indent level of four spaces, commas start a new line, and whitespace outside strings is
 * dropped.
 */
package com.jalmelio.JalmeLioShop.tool;

/** Indents JSON text for the log. */
public class JsonUtil {

    public static String formatJson(String json) {
        StringBuilder sb = new StringBuilder();
        int indent = 0;
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                sb.append(c);
                // A backslash copies the next character too, so an escaped quote does not end the
                // string.
                if (c == '\\' && i + 1 < json.length()) {
                    sb.append(json.charAt(++i));
                } else if (c == '"') {
                    inString = false;
                }
                continue;
            }
            switch (c) {
                case '"':
                    inString = true;
                    sb.append(c);
                    break;
                case '{':
                case '[':
                    sb.append(c);
                    newLine(sb, ++indent);
                    break;
                case '}':
                case ']':
                    // Closing brackets dedent before being written; "{}" becomes "{", a line of
                    // four spaces, then "}" on its own line.
                    newLine(sb, --indent);
                    sb.append(c);
                    break;
                case ',':
                    sb.append(c);
                    newLine(sb, indent);
                    break;
                default:
                    // Whitespace inside strings is kept by the branch above; {"a":[1,2]} becomes
                    // five lines ending with "    ]" and "}".
                    if (!Character.isWhitespace(c)) {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    private static void newLine(StringBuilder sb, int indent) {
        sb.append('\n');
        for (int i = 0; i < indent; i++) {
            sb.append("    ");
        }
    }
}
