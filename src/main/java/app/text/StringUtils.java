/*
 * Static string helpers that either join values with + or append them to a caller's StringBuilder,
 * some of them then logging the text or returning it as a String. Two small arithmetic helpers sit
 * alongside. Methods taking a builder mutate it, so the caller's builder keeps the appended text.
 */
package app.text;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.util.CustomClassMapper;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    public static String concatToString(String s, int position) {
        return s + position;
    }

    public static String appendFragment(String message, Fragment fragment, String suffix) {
        return message + fragment + suffix;
    }

    /**
     * Maps curr from a range starting at min onto one starting at newMin: curr 5, min 2, range 0.5
     * and newMin 10 give (5-2)*0.5+10 = 11.5.
     */
    public static float lerp(float curr, float min, float range, float newMin) {
        return (curr - min) * range + newMin;
    }

    /**
     * Appends the fragment's string form, then logs the whole builder at debug level under tag.
     */
    public static void appendFragIntent(StringBuilder builder, Fragment fragment, String tag) {
        builder.append(fragment);
        Log.d(tag, builder.toString());
    }

    /**
     * Multiplies before the integer division, which truncates: x 7, multiplier 3, divisor 2 and
     * offset 1 give 21/2+1 = 11. The product can overflow int.
     */
    public static int scaleInt(int x, int multiplier, int divisor, int offset) {
        return x * multiplier / divisor + offset;
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static StringBuilder concatToBuilder(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static String appendThree(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }

    public static String appendRecyclerInfo(RecyclerView mRecyclerView, StringBuilder builder) {
        builder.append(mRecyclerView.exceptionLabel());
        return builder.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String attr) {
        builder.append(parser.getPositionDescription());
        builder.append(attr);
        return builder.toString();
    }

    public static void warnAppend(StringBuilder builder, String a, String b, String c, String tag) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        Log.w(tag, builder.toString());
    }

    public static void appendFour(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    /**
     * Appends the results of Y() and then P() on the argument.
     */
    public static String appendTitleInfo(c.f.e.a.a_2 assunto, StringBuilder builder) {
        builder.append(assunto.Y());
        builder.append(assunto.P());
        return builder.toString();
    }

    public static StringBuilder newBuilder(String a) {
        return new StringBuilder().append(a);
    }

    /**
     * Appends the object's runtime class name and the message, then returns the exception from
     * deserializeError for the given path; the caller must throw it.
     */
    public static RuntimeException buildException(Object object, StringBuilder builder, String message, CustomClassMapper.ErrorPath type) {
        builder.append(object.getClass().getName());
        builder.append(message);
        return CustomClassMapper.deserializeError(type, builder.toString());
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * ParcelStream uses this to build a sub-stream prefix two spaces longer than its own.
     */
    public static String appendTwo(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }
}
