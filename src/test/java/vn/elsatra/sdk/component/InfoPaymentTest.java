/*
 * Builds the payment-info panel inside a real activity and checks that setText puts the given text
 * in its title view.
 */
package vn.elsatra.sdk.component;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import vn.fenmelio.velsaren.SettlingRunner;

/** The PayMe payment-info panel (InfoPayment): its title shows the text it is given. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class InfoPaymentTest {

    @Test
    public void theTitleShowsTheTextItIsGiven() {
        // setup() takes the activity through create, start and resume, so it can host the view.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty attribute set leaves the panel on its default attributes.
        InfoPayment info = new InfoPayment(host, Robolectric.buildAttributeSet().build());
        info.setText("Thông tin thanh toán");
        assertEquals("Thông tin thanh toán", info.getTextView().getText().toString());
    }
}
