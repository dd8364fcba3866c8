/*
 * Loads one resource of each kind under Robolectric and prints it without asserting anything: a
 * string, an inflated layout, a string array and a styled attribute.
 */
package cn.rongcloud.sticker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's example: mvn -q test -Dtest=ResourcesExample */
@RunWith(RobolectricTestRunner.class)
public class ResourcesExample {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        String text = context.getString(R.string.remove_sticker);
        View popup = LayoutInflater.from(context).inflate(R.layout.rc_sticker_popup, null);
        String[] suffixes = context.getResources().getStringArray(R.array.rc_pdf_file_suffix);
        // Builds an attribute set in memory so the RongExtension styleable can be resolved without
        // a real layout; the string SC is matched against the values RCStyle declares.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.RCStyle, "SC").build();
        TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.RongExtension);
        int style = styled.getInt(R.styleable.RongExtension_RCStyle, -1);
        // Recycling hands the TypedArray back for reuse, so it must not be read after this line.
        styled.recycle();

        System.out.println("R.string.remove_sticker: " + text);
        System.out.println("R.layout.rc_sticker_popup: " + popup.getClass().getSimpleName());
        System.out.println("R.array.rc_pdf_file_suffix: " + Arrays.toString(suffixes));
        System.out.println("R.styleable.RongExtension_RCStyle (SC): " + style);
    }
}
