// Alias of androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28 (emoji2),
// read through emoji.FontHelper.
package androidx.emoji2.text;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class d extends DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28 implements emoji.FontHelper {
    @Override
    public Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
        return getSigningSignatures(manager, packageName);
    }
}
