/*
 * Binds the commission detail screen's layout to typed view references. inflate loads
 * activity_commission_detail and hands the root to bind. bind looks up fourteen required children
 * by id, twelve text views and two tables, and stores them in one holder with final fields. The
 * text views come in six matching pairs, one latest-prefixed and one prev-prefixed for each
 * measure. A missing child makes bind throw an exception naming that id rather than return a
 * holder with gaps.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

/**
 * Holds fifteen view references counting the root. None of them can be null, because only bind
 * constructs this class, after checking each lookup.
 */
public final class ActivityCommissionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of six latest-prefixed text views. Each has a prev-prefixed twin below with the same
   * suffix, for example latestDownLinesSales and prevDownLinesSales.
   */
  @NonNull
  public final TextView latestCommissionSelfSales;

  @NonNull
  public final TextView latestDirectDownLineCountDiff;

  @NonNull
  public final TextView latestDownLinesSales;

  @NonNull
  public final TextView latestSelfCompanyWin;

  @NonNull
  public final TextView latestTeamDownLineCompanyWin;

  @NonNull
  public final TextView latestTeamDownLineCountDiff;

  @NonNull
  public final TextView prevCommissionSelfSales;

  @NonNull
  public final TextView prevDirectDownLineCountDiff;

  @NonNull
  public final TextView prevDownLinesSales;

  @NonNull
  public final TextView prevSelfCompanyWin;

  @NonNull
  public final TextView prevTeamDownLineCompanyWin;

  @NonNull
  public final TextView prevTeamDownLineCountDiff;

  /**
   * tableLayoutPersonal and tableLayoutTeam sit beside the text views; bind only checks that they
   * exist and does not look inside them.
   */
  @NonNull
  public final TableLayout tableLayoutPersonal;

  @NonNull
  public final TableLayout tableLayoutTeam;

  /**
   * Takes the root plus fourteen children in the same order bind finds them. Twelve of the
   * arguments share the TextView type, so a swapped argument would still compile but attach the
   * wrong view to a field.
   */
  private ActivityCommissionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView latestCommissionSelfSales, @NonNull TextView latestDirectDownLineCountDiff,
      @NonNull TextView latestDownLinesSales, @NonNull TextView latestSelfCompanyWin,
      @NonNull TextView latestTeamDownLineCompanyWin, @NonNull TextView latestTeamDownLineCountDiff,
      @NonNull TextView prevCommissionSelfSales, @NonNull TextView prevDirectDownLineCountDiff,
      @NonNull TextView prevDownLinesSales, @NonNull TextView prevSelfCompanyWin,
      @NonNull TextView prevTeamDownLineCompanyWin, @NonNull TextView prevTeamDownLineCountDiff,
      @NonNull TableLayout tableLayoutPersonal, @NonNull TableLayout tableLayoutTeam) {
    this.rootView = rootView;
    this.latestCommissionSelfSales = latestCommissionSelfSales;
    this.latestDirectDownLineCountDiff = latestDirectDownLineCountDiff;
    this.latestDownLinesSales = latestDownLinesSales;
    this.latestSelfCompanyWin = latestSelfCompanyWin;
    this.latestTeamDownLineCompanyWin = latestTeamDownLineCompanyWin;
    this.latestTeamDownLineCountDiff = latestTeamDownLineCountDiff;
    this.prevCommissionSelfSales = prevCommissionSelfSales;
    this.prevDirectDownLineCountDiff = prevDirectDownLineCountDiff;
    this.prevDownLinesSales = prevDownLinesSales;
    this.prevSelfCompanyWin = prevSelfCompanyWin;
    this.prevTeamDownLineCompanyWin = prevTeamDownLineCompanyWin;
    this.prevTeamDownLineCountDiff = prevTeamDownLineCountDiff;
    this.tableLayoutPersonal = tableLayoutPersonal;
    this.tableLayoutTeam = tableLayoutTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then adds the root by hand when asked, so bind receives the
    // layout's own root rather than the parent that an attached inflate would return.
    View root = inflater.inflate(R.layout.activity_commission_detail, parent, false);
    // Calling with attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommissionDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order and id is set before each one, so after a break it holds
    // the id of the first child that could not be found; later children are not searched.
    missingId: {
      id = R.id.latestCommissionSelfSales;
      // findChildViewById searches the views beneath rootView, not rootView itself, so a root that
      // reuses one of these ids would not satisfy the check.
      TextView latestCommissionSelfSales = ViewBindings.findChildViewById(rootView, id);
      if (latestCommissionSelfSales == null) {
        break missingId;
      }

      id = R.id.latestDirectDownLineCountDiff;
      TextView latestDirectDownLineCountDiff = ViewBindings.findChildViewById(rootView, id);
      if (latestDirectDownLineCountDiff == null) {
        break missingId;
      }

      id = R.id.latestDownLinesSales;
      TextView latestDownLinesSales = ViewBindings.findChildViewById(rootView, id);
      if (latestDownLinesSales == null) {
        break missingId;
      }

      id = R.id.latestSelfCompanyWin;
      TextView latestSelfCompanyWin = ViewBindings.findChildViewById(rootView, id);
      if (latestSelfCompanyWin == null) {
        break missingId;
      }

      id = R.id.latestTeamDownLineCompanyWin;
      TextView latestTeamDownLineCompanyWin = ViewBindings.findChildViewById(rootView, id);
      if (latestTeamDownLineCompanyWin == null) {
        break missingId;
      }

      id = R.id.latestTeamDownLineCountDiff;
      TextView latestTeamDownLineCountDiff = ViewBindings.findChildViewById(rootView, id);
      if (latestTeamDownLineCountDiff == null) {
        break missingId;
      }

      id = R.id.prevCommissionSelfSales;
      TextView prevCommissionSelfSales = ViewBindings.findChildViewById(rootView, id);
      if (prevCommissionSelfSales == null) {
        break missingId;
      }

      id = R.id.prevDirectDownLineCountDiff;
      TextView prevDirectDownLineCountDiff = ViewBindings.findChildViewById(rootView, id);
      if (prevDirectDownLineCountDiff == null) {
        break missingId;
      }

      id = R.id.prevDownLinesSales;
      TextView prevDownLinesSales = ViewBindings.findChildViewById(rootView, id);
      if (prevDownLinesSales == null) {
        break missingId;
      }

      id = R.id.prevSelfCompanyWin;
      TextView prevSelfCompanyWin = ViewBindings.findChildViewById(rootView, id);
      if (prevSelfCompanyWin == null) {
        break missingId;
      }

      id = R.id.prevTeamDownLineCompanyWin;
      TextView prevTeamDownLineCompanyWin = ViewBindings.findChildViewById(rootView, id);
      if (prevTeamDownLineCompanyWin == null) {
        break missingId;
      }

      id = R.id.prevTeamDownLineCountDiff;
      TextView prevTeamDownLineCountDiff = ViewBindings.findChildViewById(rootView, id);
      if (prevTeamDownLineCountDiff == null) {
        break missingId;
      }

      id = R.id.tableLayoutPersonal;
      TableLayout tableLayoutPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutPersonal == null) {
        break missingId;
      }

      id = R.id.tableLayoutTeam;
      TableLayout tableLayoutTeam = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutTeam == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; the layout's top element must be one, or this throws
      // ClassCastException.
      return new ActivityCommissionDetailBinding((LinearLayout) rootView, latestCommissionSelfSales,
          latestDirectDownLineCountDiff, latestDownLinesSales, latestSelfCompanyWin,
          latestTeamDownLineCompanyWin, latestTeamDownLineCountDiff, prevCommissionSelfSales,
          prevDirectDownLineCountDiff, prevDownLinesSales, prevSelfCompanyWin,
          prevTeamDownLineCompanyWin, prevTeamDownLineCountDiff, tableLayoutPersonal,
          tableLayoutTeam);
    }
    // Reached only through a break: resolves the saved id to its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
