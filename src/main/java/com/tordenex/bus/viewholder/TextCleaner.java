/*
 * Removes repeats of word-bounded substrings while keeping the first occurrence: a regex finds a
 * candidate that occurs again later, then every later copy is deleted from a builder holding the
 * original text.
 */
package com.tordenex.bus.viewholder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextCleaner {
    public static String cleanText(String text, int minLength, boolean caseSensitive) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        String searchText = caseSensitive ? text : text.toLowerCase();
        // For "ab cd ab" with minLength 2 the first match is "ab" and the result is "ab cd ".
        Pattern pattern = Pattern.compile("(\\b.{%d,}\\b)(?=.*\\1)".formatted(minLength));
        Matcher matcher = pattern.matcher(searchText);
        StringBuilder cleanedText = new StringBuilder(text);
        int offset = 0; // 偏移量，用于在删除子字符串后更新后续匹配的位置

        while (matcher.find()) {
            String match = matcher.group(1);
            // The matcher scans the unmodified searchText, so offset maps its positions into the
            // shortened builder.
            int start = matcher.start(1) + offset;
            int end = matcher.end(1) + offset;

            // 删除当前匹配之后重复出现的子字符串
            int index = indexOf(cleanedText, match, end, caseSensitive);
            while (index != -1) {
                cleanedText.delete(index, index + match.length());
                offset -= match.length(); // 更新偏移量
                index = indexOf(cleanedText, match, end, caseSensitive); // 重新查找
            }
        }
        return cleanedText.toString();
    }

    private static int indexOf(StringBuilder sb, String match, int from, boolean caseSensitive) {
        String current = sb.toString();
        return (caseSensitive ? current : current.toLowerCase()).indexOf(match, from);
    }
}
