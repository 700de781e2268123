// Stand-in for androidx.appcompat's AppCompatEditText (Google Maven AAR only): a plain EditText.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.EditText;

public class AppCompatEditText extends EditText {

    public AppCompatEditText(Context context) {
        super(context);
    }
}
