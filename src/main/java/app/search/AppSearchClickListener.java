/*
 * Routes a view click to one of two static AppSearchActivity handlers, chosen by the kind given at
 * construction, passing the stored activity and the clicked view.
 */
package app.search;

import android.view.View;

import vn.fenmelio.velsaren.view.app_search.AppSearchActivity;

public final class AppSearchClickListener implements View.OnClickListener {
   // selects which AppSearchActivity handler runs
   public final int kind;
   public final AppSearchActivity activity;

   public AppSearchClickListener(AppSearchActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      // Kind 0 runs the back handler; every other value, negative ones included, falls to the
      // suggestion handler.
      case 0:
         AppSearchActivity.onBackClick$lambda$2(this.activity, view);
         break;
      default:
         AppSearchActivity.onSuggestionClick$lambda$3(this.activity, view);
      }

   }
}
