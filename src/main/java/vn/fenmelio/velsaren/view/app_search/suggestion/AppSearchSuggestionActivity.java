/*
 * Binds the search box, the keyword list and the view model, then loads the keywords shown before
 * typing. Two LiveData streams feed one list. getSuggestions carries the recent and popular
 * keywords; getInitialSuggestions carries keyword lists shown only while the box holds text. Every
 * text change switches between them: a blank box shows the stored initial keywords, and any other
 * text asks the view model for suggestions. The static handle and invoke methods are entry points
 * given the views they act on, and every path to the results screen ends in openSearch.
 */
package vn.fenmelio.velsaren.view.app_search.suggestion;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.enums.AppScreen;
import app.result.SuccessResult;
import app.search.suggestion.AppSearchSuggestViewModel;
import app.search.suggestion.KeywordAdapter;
import app.search.suggestion.SearchKeyword;
import app.search.suggestion.SearchTextClickListener;
import app.search.suggestion.SuggestionActivityClickListener;
import app.search.suggestion.SuggestionEditClickListener;
import app.search.IndexedClickListener;
import app.ui.click.BaseActivity;
import binding.SuggestionBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.fenmelio.velsaren.model.appsearch.InitialMkSearchSuggestion;
import vn.fenmelio.velsaren.model.appsearch.ServicesPopular;
import vn.fenmelio.velsaren.view.app_search.AppSearchActivity;

/**
 * Search entry screen: shows the recent and popular keywords, suggests keywords while the user
 * types ("pre_input" prefills the box), and opens AppSearchActivity for the chosen keyword.
 */
public final class AppSearchSuggestionActivity extends BaseActivity {
    /** Province code the marketplace search runs in when none is chosen (Ho Chi Minh). */
    private static final String DEFAULT_PROVINCE = "79";

    private SuggestionBinding binding;
    private AppSearchSuggestViewModel viewModel;
    private final KeywordAdapter adapter = new KeywordAdapter();
    /**
     * The keywords shown before typing. The getSuggestions observer fills them, and they are
     * reused whenever the box is cleared.
     */
    private final List<SearchKeyword> initialKeywords = new ArrayList<>();
    /**
     * Always the list last given to the adapter, so a clicked position indexes the same words the
     * user sees.
     */
    private List<SearchKeyword> shownKeywords = new ArrayList<>();

    public static void handleSuggestionClick(SuggestionBinding binding, AppSearchSuggestionActivity activity, View view) {
        activity.openSearch(binding.edtKeyword.getText().toString());
    }

    public static void handleClearTextClick(EditText editText, View view) {
        // Clearing the text fires afterTextChanged, which hides the clear button and brings back
        // the initial keywords.
        editText.setText("");
    }

    public static void invokeSuggestionCallback(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void invokeErrorCallback(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void handleBackClick(AppSearchSuggestionActivity activity, View view) {
        activity.onBackPressed();
    }

    /** A tap outside the search box closes the keyboard. */
    public static void handleActionClick(AppSearchSuggestionActivity activity, View view) {
        activity.showKeyboard(false);
    }

    public static void handleSearchClick(EditText editText, AppSearchSuggestionActivity activity, View view) {
        editText.requestFocus();
        activity.showKeyboard(true);
    }

    public static void handleSubmitClick(EditText editText, AppSearchSuggestionActivity activity, View view) {
        activity.openSearch(editText.getText().toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SuggestionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(AppSearchSuggestViewModel.class);

        binding.rclKeyword.setLayoutManager(new LinearLayoutManager(this));
        binding.rclKeyword.setAdapter(adapter);
        // The bounds check drops any position outside shownKeywords, such as -1.
        adapter.setOnItemClickListener((Function1<Integer, Unit>) position -> {
            if (position >= 0 && position < shownKeywords.size()) {
                openSearch(shownKeywords.get(position).getWord());
            }
            return Unit.INSTANCE;
        });

        binding.btnBack.setOnClickListener(new SuggestionActivityClickListener(this, 0));
        binding.getRoot().setOnClickListener(new SuggestionActivityClickListener(this, 1));
        binding.btnClear.setOnClickListener(new SearchTextClickListener(binding.edtKeyword, 0));
        binding.edtKeyword.setOnClickListener(new SuggestionEditClickListener(this, binding.edtKeyword));
        binding.tvAction.setOnClickListener(new IndexedClickListener(5, binding, this));
        // Only the search action is handled and consumed; other editor actions return false and
        // keep their default behaviour.
        binding.edtKeyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                handleSubmitClick(binding.edtKeyword, this, v);
                return true;
            }
            return false;
        });
        binding.edtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a box holding only spaces counts as blank. "  " shows
                // the initial keywords and hides the clear button, while " tea" asks for
                // suggestions for "tea".
                String keyword = s.toString().trim();
                binding.btnClear.setVisibility(keyword.isEmpty() ? View.GONE : View.VISIBLE);
                if (keyword.isEmpty()) {
                    showKeywords(initialKeywords);
                } else {
                    viewModel.fetchSuggestion(DEFAULT_PROVINCE, keyword);
                }
            }
        });

        // Recent keywords first, then the popular services, as the list shown before typing.
        viewModel.getSuggestions().observe(this, state -> {
            // Any state, a failure included, ends the spinner shown at the end of onCreate. A
            // failure leaves the list as it was.
            binding.progressBar.setVisibility(View.GONE);
            if (state instanceof SuccessResult && ((SuccessResult) state).value instanceof InitialMkSearchSuggestion) {
                InitialMkSearchSuggestion suggestion = (InitialMkSearchSuggestion) ((SuccessResult) state).value;
                // The list is rebuilt from scratch on each success, so a repeated delivery does
                // not double the entries. For two history words and one popular service, it is the
                // two words followed by that service's product name.
                initialKeywords.clear();
                for (String word : suggestion.getHistoryKeywords()) {
                    initialKeywords.add(new SearchKeyword(word));
                }
                for (ServicesPopular service : suggestion.getServicesPopular()) {
                    initialKeywords.add(new SearchKeyword(service.getMkProductName()));
                }
                // If the user has typed in the meantime, the typed results stay on screen; the
                // stored keywords appear when the box is cleared.
                if (binding.edtKeyword.getText().toString().trim().isEmpty()) {
                    showKeywords(initialKeywords);
                }
            }
        });
        viewModel.getInitialSuggestions().observe(this, state -> {
            // A reply that lands after the box was cleared is ignored, so the initial keywords
            // stay on screen. The value is cast unchecked to a keyword list.
            if (state instanceof SuccessResult && !binding.edtKeyword.getText().toString().trim().isEmpty()) {
                showKeywords((List<SearchKeyword>) ((SuccessResult) state).value);
            }
        });

        String preInput = getIntent().getStringExtra("pre_input");
        // The watcher is already attached, so a non-blank prefill requests suggestions at once,
        // and a blank one shows the still-empty initial list.
        binding.edtKeyword.setText(preInput != null ? preInput : "");
        // Puts the cursor after the prefilled text.
        binding.edtKeyword.setSelection(binding.edtKeyword.getText().length());
        // Stays visible until the getSuggestions observer receives its first state.
        binding.progressBar.setVisibility(View.VISIBLE);
        viewModel.getInitialSuggestion();
        // Focuses the box and asks for the keyboard straight away.
        handleSearchClick(binding.edtKeyword, this, binding.edtKeyword);
    }

    private void showKeywords(List<SearchKeyword> keywords) {
        // Copied so that clearing and refilling initialKeywords later cannot change the list that
        // the adapter and the click handler hold.
        shownKeywords = new ArrayList<>(keywords);
        adapter.submitList(shownKeywords);
    }

    /** A blank keyword does nothing; otherwise the results screen opens for it. */
    private void openSearch(String keyword) {
        String word = keyword.trim();
        if (word.isEmpty()) {
            return;
        }
        // The keyboard is hidden before leaving. This screen stays on the stack, so back returns
        // to the same box and list.
        showKeyboard(false);
        startActivity(AppSearchActivity.Companion.createSearchIntent(this, word, DEFAULT_PROVINCE, true));
    }

    private void showKeyboard(boolean show) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; the keyboard is then left alone.
        if (imm == null) {
            return;
        }
        if (show) {
            imm.showSoftInput(binding.edtKeyword, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Hiding uses the box's window token, while showing targets the box itself, which
            // needs focus; handleSearchClick requests that focus first.
            imm.hideSoftInputFromWindow(binding.edtKeyword.getWindowToken(), 0);
        }
    }

    @Override
    public AppScreen trackingAction() {
        return AppScreen.SEARCH_APP_ALL;
    }
}
