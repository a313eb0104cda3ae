/*
 * Feeds a ViewPager2 with a fixed list of fragments and gives each page an id taken from its
 * fragment's hashCode. submitFragments must run before the pager asks for ids: it rebuilds pageIds
 * from the new list, replaces the stored fragments in the same order, and can request a full
 * refresh. getItemId and containsItem read pageIds, while createFragment and getItemCount read the
 * fragment list, so the two lists must stay index-aligned.
 */
package app.booking;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.view.getsample.BookingServiceFragmentSteps;

public final class BookingPagerAdapter extends FragmentStateAdapter {
    private final ArrayList<Fragment> fragments;
    /**
     * Index-aligned with fragments; stays null until the first submitFragments call, and both id
     * lookups below throw until then.
     */
    private List<Long> pageIds;

    public BookingPagerAdapter(BookingServiceFragmentSteps host) {
        super(host);
        Intrinsics.checkNotNullParameter(host, "host");
        this.fragments = new ArrayList();
    }

    public final void submitFragments(List<? extends Fragment> children, boolean notify) {
        Intrinsics.checkNotNullParameter(children, "children");
        Iterable $this$map$iv = children;

        // Ids are built first, in a list sized to the incoming collection (10 if its size can't be
        // read), each fragment's int hashCode widened to a long.
        List original$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
        Iterator collectionItem$iv$iv = $this$map$iv.iterator();

        while(collectionItem$iv$iv.hasNext()) {
            Object item$iv$iv = collectionItem$iv$iv.next();
            Fragment fragmentId = (Fragment) item$iv$iv;
            original$iv$iv.add(Long.valueOf(fragmentId.hashCode()));
        }

        // pageIds is replaced before fragments is cleared and refilled, so both describe the new
        // list by the time the method returns.
        this.pageIds = original$iv$iv;
        fragments.clear();
        fragments.addAll((Collection) children);
        // With notify false no refresh is signalled here, and the caller has to trigger one if the
        // pager already shows pages.
        if(notify) {
            notifyDataSetChanged();
        }

    }

    @Override
    public boolean containsItem(long itemId) {
        // Lets FragmentStateAdapter ask whether an id it saved earlier still belongs to the
        // current list, so pages whose ids vanished can be dropped.
        List pageIds = this.pageIds;
        if(pageIds == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pageIds");
            throw null;
        }
        return pageIds.contains(itemId);
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than building a new fragment.
        Object fragment = fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(fragment, "fragments[position]");
        return (Fragment) fragment;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        List pageIds = this.pageIds;
        if(pageIds == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pageIds");
            throw null;
        }
        return ((Number) pageIds.get(position)).longValue();
    }
}
