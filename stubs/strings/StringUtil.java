// Stand-in for the compiler's string concatenation helper.
package strings;

public final class StringUtil {

    public static String concat(String text, int number) {
        return text + number;
    }
}
