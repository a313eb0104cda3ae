/*
 * Applies a list of parameter entries to a chat fragment's views. Each entry's objectValue names a
 * slot, and its displayName becomes the text of the title, link, first or second content view, or
 * the fragment's pending message text. For the first content slot and the send-content slot, every
 * "%@" in the display name is replaced by the toName value from the fragment's service
 * availability response, or by an empty string when that response or value is missing. Entries
 * with a null or unrecognised objectValue are skipped, and so is an entry whose target view is
 * null.
 */
package chat;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.text.StringsKt;

import vn.fenmelio.velsaren.chat.model.ServiceAvailabilityResponse;
import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;

public final class ParamsFieldBinder extends Lambda implements Function0 {
    public final TextView $contentView1;
    public final TextView $content2View;
    public final TextView $linkView;
    public final List<ParamsInfo> $params;
    public final TextView $titleView;
    public final ChatFragment this$0;

    /**
     * Argument order differs from field order: the second to fourth arguments are the title, link
     * and first content views, and the last is the second content view.
     */
    public ParamsFieldBinder(ArrayList<ParamsInfo> list, TextView textView, TextView textView2, TextView textView3, ChatFragment chatFragment, TextView textView4) {
        super(0);
        this.$params = list;
        this.$titleView = textView;
        this.$linkView = textView2;
        this.$contentView1 = textView3;
        this.this$0 = chatFragment;
        this.$content2View = textView4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str;
        String contextURL;
        // Entries are applied in list order, so when two entries share an objectValue the later
        // one's text wins.
        for (ParamsInfo paramsInfo : this.$params) {
            String objectValue = paramsInfo.getObjectValue();
            if (objectValue != null) {
                // The switch matches on the string's hash code and each case checks again with
                // equals, so a different string with a colliding hash has no effect.
                switch (objectValue.hashCode()) {
                    case -939233561:
                        if (!objectValue.equals("TextLink")) {
                            break;
                        } else {
                            TextView textView = this.$linkView;
                            if (textView == null) {
                                break;
                            } else {
                                textView.setText(paramsInfo.getDisplayName());
                                break;
                            }
                        }
                    case -502677768:
                        if (!objectValue.equals("Content1")) {
                            break;
                        } else {
                            TextView textView2 = this.$contentView1;
                            if (textView2 != null) {
                                String displayName = paramsInfo.getDisplayName();
                                if (displayName != null) {
                                    ServiceAvailabilityResponse serviceAvailabilityResponse = this.this$0.serviceAvailability;
                                    if (!(serviceAvailabilityResponse == null || (contextURL = serviceAvailabilityResponse.getToName()) == null)) {
                                        str = contextURL;
                                    } else {
                                        str = "";
                                    }
                                    // The replacement is case-sensitive and covers every
                                    // occurrence; for example, the display name "Chat with %@" and
                                    // toName "Shop A" give "Chat with Shop A".
                                    contextURL = StringsKt.replace(displayName, "%@", str, false);
                                } else {
                                    // A null display name sets null text on the first content
                                    // view.
                                    contextURL = null;
                                }
                                textView2.setText(contextURL);
                                break;
                            } else {
                                continue;
                            }
                        }
                    case -502677767:
                        if (!objectValue.equals("Content2")) {
                            break;
                        } else {
                            TextView textView3 = this.$content2View;
                            if (textView3 == null) {
                                break;
                            } else {
                                textView3.setText(paramsInfo.getDisplayName());
                                break;
                            }
                        }
                    case 80818744:
                        if (!objectValue.equals("Title")) {
                            break;
                        } else {
                            TextView textView4 = this.$titleView;
                            if (textView4 == null) {
                                break;
                            } else {
                                textView4.setText(paramsInfo.getDisplayName());
                                break;
                            }
                        }
                    case -1939039311:
                        if (!objectValue.equals("SendContent")) {
                            break;
                        } else {
                            String displayName2 = paramsInfo.getDisplayName();
                            if (displayName2 != null) {
                                ChatFragment chatFragment = this.this$0;
                                ServiceAvailabilityResponse serviceAvailabilityResponse2 = chatFragment.serviceAvailability;
                                if (!(serviceAvailabilityResponse2 == null || (contextURL = serviceAvailabilityResponse2.getToName()) == null)) {
                                    str = contextURL;
                                } else {
                                    str = "";
                                }
                                // messageText is set without any view, and a null display name
                                // makes it an empty string.
                                str = StringsKt.replace(displayName2, "%@", str, false);
                            } else {
                                str = "";
                            }
                            this.this$0.messageText = str;
                            break;
                        }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
