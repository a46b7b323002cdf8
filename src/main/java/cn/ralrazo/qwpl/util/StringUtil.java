package cn.ralrazo.qwpl.util;

public class StringUtil {

    /**
     * 转换格式
     *
     * @param format 格式
     * @param args   参数
     * @return 转换结果
     */
    public static String format(String format, Object... args) {
        // Uses the default locale, so number formatting follows the device settings.
        return String.format(format, args);
    }

    /**
     * 判断一个字符串是否为空
     *
     * @param s 待判断字符串
     * @return 是否为空
     */
    public static boolean isNull(String s) {
        // Only null and "" count as empty; whitespace does not.
        return s == null || s.length() == 0;
    }

    /**
     * 判断字符串是否为空
     *
     * @param s 字符串
     * @return true: 前text不为空. false: text为空
     */
    public static boolean notNull(String s) {
        return s != null && s.length() > 0;
    }

    public static String objectToString(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    /**
     * 比较字符串
     *
     * @param s1 字符串1
     * @param s2 字符串2
     * @return true: 相同. false: 不相同
     */
    public static boolean equals(String s1, String s2) {
        // Two nulls compare as not equal, unlike Objects.equals.
        return s1 != null && s2 != null && s1.equals(s2);
    }

    /**
     * 将字符串转换成数字
     * @param digit 待转换的字符串
     * @return 返回的结果
     */
    public static int strtoInt(String digit) {
        int result = 0;
        try {
            // Null, blank, non-numeric or out-of-int-range input all yield 0, indistinguishable
            // from a real "0".
            result = Integer.parseInt(digit);
        } catch (Exception e) {
            Log.d("transform error: " + digit);
        }

        return result;
    }
}
