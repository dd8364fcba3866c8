/*
 * Reads back resources of each kind through the Robolectric application context and checks their
 * values: strings, arrays, a layout, a drawable, simple values, styleable attributes and an XML
 * file. All tests share the context and Resources fields, each test stands alone, and every
 * TypedArray it obtains is recycled once read.
 */
package cn.rongcloud.sticker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void stringIsReadBack() {
        assertEquals("Sticker download failed", resources.getString(R.string.sticker_download_fail));
    }

    @Test
    public void arraysAreReadBack() {
        assertArrayEquals(new String[] {".doc", ".docx"}, resources.getStringArray(R.array.rc_word_file_suffix));
        // The three emoji arrays run in parallel: index i of the codes, drawables and descriptions
        // describes one emoji, so all three must have the same length.
        int[] codes = resources.getIntArray(R.array.rc_emoji_code);
        TypedArray drawables = resources.obtainTypedArray(R.array.rc_emoji_res);
        assertEquals(132, codes.length);
        assertEquals(codes.length, drawables.length());
        assertEquals(codes.length, resources.getStringArray(R.array.rc_emoji_description).length);
        for (int i = 0; i < codes.length; i++) {
            int drawable = drawables.getResourceId(i, 0);
            // Each drawable's entry name is u plus the lowercase hex of its code, so a code of 255
            // must map to a drawable named uff.
            assertEquals("u" + Integer.toHexString(codes[i]), resources.getResourceEntryName(drawable));
        }
        drawables.recycle();
    }

    @Test
    public void layoutIsInflated() {
        assertTrue(LayoutInflater.from(context).inflate(R.layout.rc_sticker_popup, null) instanceof FrameLayout);
    }

    @Test
    public void drawableIsLoaded() {
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) context.getDrawable(R.drawable.rc_no_sticker)).getColor());
    }

    @Test
    public void valuesAreRead() {
        assertEquals(0xFF0099FF, resources.getColor(R.color.rc_main_theme, null));
        // Dimensions come back in pixels, so the expected 18dp is scaled by the display density
        // and compared with a small float tolerance.
        assertEquals(18 * resources.getDisplayMetrics().density, resources.getDimension(R.dimen.rc_dimen_size_18), 0.001f);
        assertTrue(resources.getBoolean(R.bool.rc_enable_message_recall));
        assertEquals(20, resources.getInteger(R.integer.rc_extension_emoji_count_per_page));
    }

    @Test
    public void styleablesReadAttributesAtTheirIndexes() {
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.RCCornerRadius, "8dp")
                .addAttribute(R.attr.paused, "true")
                .addAttribute(R.attr.RCStyle, "SCE")
                .build();
        // One attribute set feeds three styleables: each call keeps only the attributes listed in
        // its own array, and the generated index constants locate them there.
        TypedArray image = context.obtainStyledAttributes(set, R.styleable.AsyncImageView);
        assertEquals(8 * resources.getDisplayMetrics().density,
                image.getDimension(R.styleable.AsyncImageView_RCCornerRadius, 0), 0.001f);
        image.recycle();
        TypedArray gif = context.obtainStyledAttributes(set, R.styleable.GifMoviewView);
        assertTrue(gif.getBoolean(R.styleable.GifMoviewView_paused, false));
        gif.recycle();
        TypedArray extension = context.obtainStyledAttributes(set, R.styleable.RongExtension);
        // The value name SCE resolves to the integer 4, while the -1 default would show that the
        // attribute was not read.
        assertEquals(4, extension.getInt(R.styleable.RongExtension_RCStyle, -1));
        extension.recycle();
    }

    @Test
    public void filePathsXmlIsParsed() throws Exception {
        XmlResourceParser parser = resources.getXml(R.xml.rc_file_path);
        // Skips the document-start event and anything else before the first element, which must be
        // the paths root.
        while (parser.next() != XmlPullParser.START_TAG) {
            continue;
        }
        assertEquals("paths", parser.getName());
    }
}
