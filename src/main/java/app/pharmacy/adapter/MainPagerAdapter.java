/*
 * Supplies the pages of a FragmentStatePagerAdapter from a caller-owned list of fragments, and
 * gives them titles read once from string resources when the adapter is built. The page count
 * follows the list, while titles come from a fixed four-entry array, so the two line up by index.
 */
package app.pharmacy.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import app.ui.click.BaseFragment;

import vn.fenmelio.velsaren.ai.R;
import kotlin.jvm.internal.Intrinsics;

public final class MainPagerAdapter extends FragmentStatePagerAdapter {
  private ArrayList<BaseFragment> fragments;
  private String[] titles;
  private Context context;

  public MainPagerAdapter(ArrayList<BaseFragment> fragments, Context context, FragmentManager fm, int behavior) {
    super(fm, behavior);
    Intrinsics.checkNotNullParameter(fragments, "fragments");
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(fm, "fm");
    this.fragments = fragments;
    this.context = context;
    // Titles are read from the context only here, so each position's title is fixed at
    // construction; with four entries, getPageTitle only accepts positions 0 to 3.
    this.titles = new String[] { context.getString(R.string.order), context.getString(R.string.prescription), context.getString(R.string.photo), context.getString(R.string.status) };
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    Object fragment = fragments.get(position);
    Intrinsics.checkNotNullExpressionValue(fragment, "fragments[position]");
    return (Fragment)fragment;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return this.titles[position];
  }
}
