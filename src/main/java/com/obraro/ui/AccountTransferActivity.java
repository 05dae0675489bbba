/*
 * Hosts an account-transfer screen: a tab bar over a non-swipeable pager whose only page is the
 * manual-transfer fragment. findViewByID inflates the layout and builds the binding first. It then
 * adds tabs, creates the fragment once and hands the shared fragment list to a pager adapter
 * before linking the tab bar to the pager. Selecting a tab bolds its title, jumps the pager
 * without animation and makes the manual fragment reset its platform choice and reload member
 * info. A toolbar refresh item and a keyboard cover, visible only while the soft keyboard is up,
 * complete the screen.
 */
package com.obraro.ui;

import android.graphics.Typeface;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsFragment;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.ui.custom.CustomViewPager;
import com.obraro.ui.fragment.ManualAccountTransferFragment.ManualAccountTransferFragment;

import java.util.ArrayList;

public class AccountTransferActivity extends AbsActivity implements ViewPager.OnPageChangeListener {

	/**
	 * Created in findViewByID; the keyboard callbacks null-check it because they may fire before
	 * or without it.
	 */
	private ViewBinding binding;
	private ManualAccountTransferFragment manualAccountTransferFragment;
	/**
	 * Page list shared by reference with the pager adapter, so its order defines page positions
	 * used by notifyRx.
	 */
	private ArrayList<AbsFragment> fragments = new ArrayList<>();
	
	@Override
	protected void findViewByID() {
		// The layout must be set before ViewBinding is built, because its field initializers look
		// views up immediately.
		setContentView(R.layout.activity_account_transfer);
		binding = new ViewBinding(this);

		setupAccountTransferTabMenu();

		// Created only once per activity instance; the title set here is what the adapter returns
		// from getPageTitle.
		if (manualAccountTransferFragment == null) {
			manualAccountTransferFragment = new ManualAccountTransferFragment();
			manualAccountTransferFragment.setTitle(getResources().getString(R.string.manual_account_tranfer_title));
		}
		fragments.add(manualAccountTransferFragment);

		AccountTransferPagerAdapter accountTransferPagerAdapter = new AccountTransferPagerAdapter(getSupportFragmentManager());
		// The adapter keeps this same list instance rather than a copy of its contents.
		accountTransferPagerAdapter.setFragments(fragments);
		binding.accounTransferViewPager.setAdapter(accountTransferPagerAdapter);
		binding.accounTransferViewPager.setPagingEnabled(false); // false to disable toggle between non offset page
		binding.accounTransferViewPager.setOffscreenPageLimit(2);
		binding.accounTransferViewPager.addOnPageChangeListener(this);
		// TabLayout fills its tabs from the adapter's page titles once linked, so tab titles come
		// from the fragments.
		binding.accountTransferTabMenu.setupWithViewPager(binding.accounTransferViewPager);

		// bold the title of the first tab
		TextView firstTabTitle = (TextView) ((LinearLayout) ((ViewGroup) binding.accountTransferTabMenu.getChildAt(0)).getChildAt(0)).getChildAt(1);
		firstTabTitle.setTypeface(firstTabTitle.getTypeface(), Typeface.BOLD);

		binding.accountTransferTabMenu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				int selectedTabPosition;
				// getSelectedTabPosition returns -1 when nothing is selected; falling back to 0
				// keeps the pager index and the list lookup in notifyRx in range.
				if (binding.accountTransferTabMenu.getSelectedTabPosition() == -1) {
					selectedTabPosition = 0;
				} else {
					selectedTabPosition = binding.accountTransferTabMenu.getSelectedTabPosition();
				}

				View view = ((ViewGroup) binding.accountTransferTabMenu.getChildAt(0)).getChildAt(tab.getPosition());
				TextView tabTitle = (TextView) ((LinearLayout) view).getChildAt(1);
				tabTitle.setTypeface(tabTitle.getTypeface(), Typeface.BOLD);
				// Passing false switches pages without a scroll animation.
				binding.accounTransferViewPager.setCurrentItem(selectedTabPosition, false);
				notifyRx(selectedTabPosition);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				// Only the title text is restyled; it goes back to the default typeface with
				// normal weight.
				View view = ((ViewGroup) binding.accountTransferTabMenu.getChildAt(0)).getChildAt(tab.getPosition());
				((TextView) ((LinearLayout) view).getChildAt(1)).setTypeface(null, Typeface.NORMAL);
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {}
		});

		handleKeyboardCover();
	}

	@Override
	public String getActivityTitle() {
		return getString(R.string.transfer_account_title);
	}

	/**
	 * Acts only when the fragment at the selected position is the manual-transfer page; it resets
	 * the platform selection to item 0 and then requests fresh member info.
	 */
	private void notifyRx(int selectedTabPosition) {
		if (fragments.get(selectedTabPosition) instanceof ManualAccountTransferFragment) {
			manualAccountTransferFragment.setGamePlatformDialogSelectionItem(0);
			manualAccountTransferFragment.requestGetMemberInfoRx();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_activity_general, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.generalPageRefreshMenu) {
			// The balance refresh runs only while the manual page reports itself visible to the
			// user.
			if (manualAccountTransferFragment.getUserVisibleHint()) {
				manualAccountTransferFragment.getAllGpBalanceRx();
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position) {}

	@Override
	public void onPageScrollStateChanged(int state) {}

	private void handleKeyboardCover () {
		// The cover is tappable only while visible; tapping it dismisses the soft keyboard.
		binding.keyboardCover.setOnClickListener(v -> {
			if (binding != null && binding.keyboardCover != null) {
				if (binding.keyboardCover.getVisibility() == View.VISIBLE) {
					hideKeyboard();
				}
			}
		});
	}

	@Override
	protected void onKeyboardShow() {
		super.onKeyboardShow();

		if (binding != null && binding.keyboardCover != null) {
			binding.keyboardCover.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onKeyboardDismiss() {
		super.onKeyboardDismiss();

		if (binding != null && binding.keyboardCover != null) {
			binding.keyboardCover.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onBackPressed() {
		// Closes the screen directly instead of delegating to the superclass back handling.
		finish();
	}

	/**
	 * Supplies pages and titles from the list given in setFragments; getCount follows that list's
	 * size.
	 */
	private class AccountTransferPagerAdapter extends FragmentPagerAdapter {

		private ArrayList<AbsFragment> fragments = new ArrayList<>();

		private AccountTransferPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return fragments.get(position).getTitle();
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		private void setFragments(ArrayList<AbsFragment> fragments) {
			this.fragments = fragments;
		}
	}

	private void setupAccountTransferTabMenu() {
		// Adds one tab per enum constant in declaration order, using each constant's string
		// resource as the tab text.
		for (AccounTransferTabMenu accounTransferTabMenu : AccounTransferTabMenu.values()) {
			TabLayout.Tab tab = binding.accountTransferTabMenu.newTab();
			tab.setText(accounTransferTabMenu.getTitleId());
			binding.accountTransferTabMenu.addTab(tab);
		}
	}

	public enum AccounTransferTabMenu {

		ONE_CLICK_ACCOUNT_TRANSFER,
		MANUAL_ACCOUNT_TRANSFER;

		/**
		 * Maps each constant to its title string resource; -1 is returned only for a constant with
		 * no case.
		 */
		public int getTitleId() {
			switch (this) {
				case ONE_CLICK_ACCOUNT_TRANSFER:
					return R.string.one_click_account_tranfer_title;
				case MANUAL_ACCOUNT_TRANSFER:
					return R.string.manual_account_tranfer_title;
				default:
					return -1;
			}
		}
	}

	public class ViewBinding extends AbsViewBindings<AccountTransferActivity> {

		/**
		 * Field initializers run after the superclass constructor, so the lookups depend on the
		 * activity layout already being set.
		 */
		final TabLayout accountTransferTabMenu = findViewById(R.id.accountTransferTabMenu);
		final CustomViewPager accounTransferViewPager = findViewById(R.id.accounTransferViewPager);
		final View keyboardCover = findViewById(R.id.keyboardCover);

		ViewBinding(AccountTransferActivity activity) {
			super(activity);
			// Hands the layout's progress bar to the activity as its loading indicator.
			AccountTransferActivity.this.setLoadingView(((ProgressBar) findViewById(R.id.progressBar)));
		}
	}
}
