// Stand-in for the B4A runtime's CSBuilder: builds styled text; each style runs from where it is
// opened to PopAll.
package anywheresoftware.b4a.objects;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import java.util.ArrayList;

public class CSBuilder {
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    private final ArrayList<Object[]> open = new ArrayList<>();

    public CSBuilder Initialize() {
        // Returns the same builder with its text and open styles kept, unlike B4A, where
        // Initialize starts a new empty text.
        return this;
    }

    private CSBuilder open(Object span) {
        open.add(new Object[] {span, text.length()});
        return this;
    }

    public CSBuilder Typeface(android.graphics.Typeface typeface) {
        return open(new TypefaceSpan(typeface));
    }

    public CSBuilder Alignment(android.text.Layout.Alignment alignment) {
        return open(new AlignmentSpan.Standard(alignment));
    }

    public CSBuilder Color(int color) {
        return open(new ForegroundColorSpan(color));
    }

    public CSBuilder Append(CharSequence more) {
        text.append(more);
        return this;
    }

    public CSBuilder PopAll() {
        for (Object[] span : open)
            text.setSpan(span[0], (Integer) span[1], text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        open.clear();
        return this;
    }

    public CharSequence getObject() {
        return text;
    }
}
