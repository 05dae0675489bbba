/*
 * Hosts the transaction record screens: a history list fragment that is added once, and detail
 * fragments stacked over it. loadFragment hides the list, adds a detail fragment to the back stack
 * and switches the action bar to the detail title. A back press pops that entry, which shows the
 * list again, and resets the title. The activity also creates the presenter and registers its
 * progress bar as the loading view.
 */
package com.obraro.ui.TransactionRecord;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.game.KZSerializable;
import com.obraro.util.Util;

public class TransactionRecordActivity extends AbsActivity<TransactionRecordPresenter> {

	/**
	 * Created in findViewByID and read in onCreate after super.onCreate, so it must be set by that
	 * point.
	 */
	private TransactionRecordActivity.ViewBinding binding;

	/**
	 * The list fragment is created with the activity, or taken from the fragment manager when the
	 * activity is recreated. Detail screens hide and reveal this same
	 * instance.
	 */
	TransactionRecordHistoryFragment transactionRecordHistoryFragment = new TransactionRecordHistoryFragment();

	@Override
	public TransactionRecordPresenter createPresenter() {
		return new TransactionRecordPresenter();
	}

	@Override
	protected void findViewByID() {
		setContentView(R.layout.activity_transaction_record2);
		binding = new TransactionRecordActivity.ViewBinding(this);
	}

	public void resetButton() {
		// Forwards to the list fragment held in the field, which after recreation is the restored
		// instance found in onCreate.
		transactionRecordHistoryFragment.resetButton();
	}

	@Override
	public String getActivityTitle() {
		return getResources().getString(R.string.transaction_record_title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A fresh start adds the list fragment. After recreation the fragment manager already
		// holds a restored instance, so the field is pointed at that one instead of adding a
		// second copy.
		if (savedInstanceState==null) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.add(binding.transactionFrameLayout.getId(), transactionRecordHistoryFragment);
			fragmentTransaction.commit();
		} else {
			for (Fragment fragment : getSupportFragmentManager().getFragments()) {
				if (fragment instanceof TransactionRecordHistoryFragment) {
					transactionRecordHistoryFragment = (TransactionRecordHistoryFragment) fragment;
				}
			}
		}
	}


	/**
	 * Inflates a new custom title view on each call and sets it as the action bar's custom view.
	 * The title colour comes from a theme attribute. If there is no action bar, the view is built
	 * but never shown.
	 */
	public void customActionbar(boolean isDetail) {
		ActionBar actionBar = getSupportActionBar();

		View viewGroup = this.getLayoutInflater().inflate(R.layout.custom_action_bar, null);
		TextView textView = viewGroup.findViewById(R.id.title);
		textView.setText(isDetail ? getResources().getString(R.string.user_directory_transaction_record_detail)
		: getResources().getString(R.string.user_directory_transaction_record_title));

		TextView title = viewGroup.findViewById(R.id.title);
		title.setTextColor(getResources().getColor(Util.getResIdFromAttributesV2(this,R.attr.common_bg_toolbar_title)));

		if (actionBar == null) return;
		actionBar.setElevation(0);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setCustomView(viewGroup, new ActionBar.LayoutParams(
				ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.MATCH_PARENT,
				Gravity.CENTER
		));
	}

	public void loadFragment(KZSerializable kzSerializable) {
		customActionbar(true);
		TransactionDetailFragment transactionDetailFragment = TransactionDetailFragment.newInstance(kzSerializable);
		// Hides the list instead of replacing it, so the list keeps its state. The back-stack
		// entry has no name because the detail fragment is added without a tag.
		getSupportFragmentManager()
				.beginTransaction()
				.hide(transactionRecordHistoryFragment)
				.add(R.id.transactionFrameLayout, transactionDetailFragment, null)
				.addToBackStack(transactionDetailFragment.getTag())
				.commit();
	}

	@Override
	public void onBackPressed() {
		// Resets the title to the list title after the default back handling, including when that
		// back press leaves the screen.
		super.onBackPressed();
		customActionbar(false);
	}

	private class ViewBinding extends AbsViewBindings<TransactionRecordActivity> {

		private FrameLayout transactionFrameLayout = (FrameLayout) findViewById(R.id.transactionFrameLayout);

		private ViewBinding(TransactionRecordActivity view) {
			super(view);
			// The progress bar becomes the activity's loading view as soon as the binding is
			// built.
			TransactionRecordActivity.this.setLoadingView((ProgressBar) findViewById(R.id.progressBar));
		}
	}
}
