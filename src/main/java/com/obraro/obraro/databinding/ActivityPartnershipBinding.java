/*
 * Builds typed references to the views of the activity_partnership layout so callers avoid
 * repeated id lookups and casts. A caller either inflates the layout through one of the inflate
 * overloads, which then calls bind, or calls bind directly on a tree it already has. bind looks up
 * each required child by id in a fixed order and wraps the included partner-details view in its
 * own nested binding. It then passes all results to the private constructor, so every instance it
 * returns holds a full set of views. The fields are final and are set once, so a binding stays
 * tied to the one tree it was made from.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

/**
 * Implements ViewBinding, so generic code can reach the layout's top view through getRoot. The
 * fields hold the view objects found in the tree, so anything set through them shows in that
 * layout.
 */
public final class ActivityPartnershipBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind sets it and partnershipBackground from the same
   * cast argument, so both refer to one ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnJoinUs;

  @NonNull
  public final LinearLayout emailContentLayout;

  @NonNull
  public final AppCompatImageView emailImageIcon;

  /**
   * Holds a nested binding rather than a View; bind builds it by calling
   * LayoutJoinVenturePartnerDetailsBinding.bind on the child found under the
   * joinVenturePartnerDetails id.
   */
  @NonNull
  public final LayoutJoinVenturePartnerDetailsBinding joinVenturePartnerDetails;

  @NonNull
  public final LinearLayout lineContentLayout;

  @NonNull
  public final AppCompatImageView lineImageIcon;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final RelativeLayout p40CustomLogoContainer;

  @NonNull
  public final AppCompatImageView p40CustomLogoImage;

  @NonNull
  public final TextView p40CustomLogoWordingMid;

  @NonNull
  public final AppCompatImageView p40CustomLogoWordingTop;

  /**
   * Same object as the private root, because the layout's top element carries this id; bind takes
   * it by casting the argument instead of by a child lookup.
   */
  @NonNull
  public final ScrollView partnershipBackground;

  /**
   * The names follow one pattern per channel: a content layout, an image icon, a text view and a
   * copy text view. This holds for each of email, line, qq, skype, telegram, url, wechat, whatsapp
   * and zalo, nine in all, and each is a separate required id.
   */
  @NonNull
  public final LinearLayout qqContentLayout;

  @NonNull
  public final AppCompatImageView qqImageIcon;

  @NonNull
  public final LinearLayout skypeContentLayout;

  @NonNull
  public final AppCompatImageView skypeImageIcon;

  @NonNull
  public final LinearLayout telegramContentLayout;

  @NonNull
  public final AppCompatImageView telegramImageIcon;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textLine;

  @NonNull
  public final TextView textQQ;

  @NonNull
  public final TextView textSkype;

  @NonNull
  public final TextView textTelegram;

  @NonNull
  public final TextView textUrl;

  @NonNull
  public final TextView textViewCopyEmail;

  @NonNull
  public final TextView textViewCopyLine;

  @NonNull
  public final TextView textViewCopyQQ;

  @NonNull
  public final TextView textViewCopySkype;

  @NonNull
  public final TextView textViewCopyTelegram;

  @NonNull
  public final TextView textViewCopyUrl;

  @NonNull
  public final TextView textViewCopyWeChat;

  @NonNull
  public final TextView textViewCopyWhatsapp;

  @NonNull
  public final TextView textViewCopyZalo;

  @NonNull
  public final TextView textWeChat;

  @NonNull
  public final TextView textWhatsapp;

  @NonNull
  public final TextView textZalo;

  @NonNull
  public final LinearLayout urlContentLayout;

  @NonNull
  public final AppCompatImageView urlImageIcon;

  @NonNull
  public final LinearLayout wechatContentLayout;

  @NonNull
  public final AppCompatImageView wechatImageIcon;

  @NonNull
  public final LinearLayout whatsappContentLayout;

  @NonNull
  public final AppCompatImageView whatsappImageIcon;

  @NonNull
  public final LinearLayout zaloContentLayout;

  @NonNull
  public final AppCompatImageView zaloImageIcon;

  /**
   * Private, and only bind calls it, so a binding cannot exist unless every lookup before it has
   * succeeded. Many parameters share a type, so two TextViews passed in the wrong order at the
   * call in bind would still compile and bind to the wrong views.
   */
  private ActivityPartnershipBinding(@NonNull ScrollView rootView, @NonNull Button btnJoinUs,
      @NonNull LinearLayout emailContentLayout, @NonNull AppCompatImageView emailImageIcon,
      @NonNull LayoutJoinVenturePartnerDetailsBinding joinVenturePartnerDetails,
      @NonNull LinearLayout lineContentLayout, @NonNull AppCompatImageView lineImageIcon,
      @NonNull AppCompatImageView logoImage, @NonNull RelativeLayout p40CustomLogoContainer,
      @NonNull AppCompatImageView p40CustomLogoImage, @NonNull TextView p40CustomLogoWordingMid,
      @NonNull AppCompatImageView p40CustomLogoWordingTop, @NonNull ScrollView partnershipBackground,
      @NonNull LinearLayout qqContentLayout, @NonNull AppCompatImageView qqImageIcon,
      @NonNull LinearLayout skypeContentLayout, @NonNull AppCompatImageView skypeImageIcon,
      @NonNull LinearLayout telegramContentLayout, @NonNull AppCompatImageView telegramImageIcon,
      @NonNull TextView textEmail, @NonNull TextView textLine, @NonNull TextView textQQ,
      @NonNull TextView textSkype, @NonNull TextView textTelegram, @NonNull TextView textUrl,
      @NonNull TextView textViewCopyEmail, @NonNull TextView textViewCopyLine,
      @NonNull TextView textViewCopyQQ, @NonNull TextView textViewCopySkype,
      @NonNull TextView textViewCopyTelegram, @NonNull TextView textViewCopyUrl,
      @NonNull TextView textViewCopyWeChat, @NonNull TextView textViewCopyWhatsapp,
      @NonNull TextView textViewCopyZalo, @NonNull TextView textWeChat,
      @NonNull TextView textWhatsapp, @NonNull TextView textZalo,
      @NonNull LinearLayout urlContentLayout, @NonNull AppCompatImageView urlImageIcon,
      @NonNull LinearLayout wechatContentLayout, @NonNull AppCompatImageView wechatImageIcon,
      @NonNull LinearLayout whatsappContentLayout, @NonNull AppCompatImageView whatsappImageIcon,
      @NonNull LinearLayout zaloContentLayout, @NonNull AppCompatImageView zaloImageIcon) {
    // Plain assignments with no checks; the @NonNull annotations are not enforced at run time, so
    // the non-null guarantee rests on the checks in bind.
    this.rootView = rootView;
    this.btnJoinUs = btnJoinUs;
    this.emailContentLayout = emailContentLayout;
    this.emailImageIcon = emailImageIcon;
    this.joinVenturePartnerDetails = joinVenturePartnerDetails;
    this.lineContentLayout = lineContentLayout;
    this.lineImageIcon = lineImageIcon;
    this.logoImage = logoImage;
    this.p40CustomLogoContainer = p40CustomLogoContainer;
    this.p40CustomLogoImage = p40CustomLogoImage;
    this.p40CustomLogoWordingMid = p40CustomLogoWordingMid;
    this.p40CustomLogoWordingTop = p40CustomLogoWordingTop;
    this.partnershipBackground = partnershipBackground;
    this.qqContentLayout = qqContentLayout;
    this.qqImageIcon = qqImageIcon;
    this.skypeContentLayout = skypeContentLayout;
    this.skypeImageIcon = skypeImageIcon;
    this.telegramContentLayout = telegramContentLayout;
    this.telegramImageIcon = telegramImageIcon;
    this.textEmail = textEmail;
    this.textLine = textLine;
    this.textQQ = textQQ;
    this.textSkype = textSkype;
    this.textTelegram = textTelegram;
    this.textUrl = textUrl;
    this.textViewCopyEmail = textViewCopyEmail;
    this.textViewCopyLine = textViewCopyLine;
    this.textViewCopyQQ = textViewCopyQQ;
    this.textViewCopySkype = textViewCopySkype;
    this.textViewCopyTelegram = textViewCopyTelegram;
    this.textViewCopyUrl = textViewCopyUrl;
    this.textViewCopyWeChat = textViewCopyWeChat;
    this.textViewCopyWhatsapp = textViewCopyWhatsapp;
    this.textViewCopyZalo = textViewCopyZalo;
    this.textWeChat = textWeChat;
    this.textWhatsapp = textWhatsapp;
    this.textZalo = textZalo;
    this.urlContentLayout = urlContentLayout;
    this.urlImageIcon = urlImageIcon;
    this.wechatContentLayout = wechatContentLayout;
    this.wechatImageIcon = wechatImageIcon;
    this.whatsappContentLayout = whatsappContentLayout;
    this.whatsappImageIcon = whatsappImageIcon;
    this.zaloContentLayout = zaloContentLayout;
    this.zaloImageIcon = zaloImageIcon;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand afterwards, so the same bind path runs
    // whether or not the root is attached.
    View root = inflater.inflate(R.layout.activity_partnership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added to the parent, so a missing view throws with the
    // root already attached when attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static ActivityPartnershipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any break jumps past the return at the end of the block to the error code below. At that
    // point id still holds the lookup that failed, which is the only reason id is set before each
    // lookup.
    missingId: {
      id = R.id.btnJoinUs;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when no child has the id. Its result is cast to the declared type, so a view
      // of the wrong class throws ClassCastException here instead of taking the missing-view path.
      Button btnJoinUs = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinUs == null) {
        break missingId;
      }

      id = R.id.emailContentLayout;
      LinearLayout emailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailContentLayout == null) {
        break missingId;
      }

      id = R.id.emailImageIcon;
      AppCompatImageView emailImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailImageIcon == null) {
        break missingId;
      }

      id = R.id.joinVenturePartnerDetails;
      // The included layout is fetched as a plain View and handed to its own binding. If a view
      // inside it is missing, that nested bind throws its own exception, and no later id in this
      // method is checked.
      View joinVenturePartnerDetails = ViewBindings.findChildViewById(rootView, id);
      if (joinVenturePartnerDetails == null) {
        break missingId;
      }
      LayoutJoinVenturePartnerDetailsBinding binding_joinVenturePartnerDetails = LayoutJoinVenturePartnerDetailsBinding.bind(joinVenturePartnerDetails);

      id = R.id.lineContentLayout;
      LinearLayout lineContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineContentLayout == null) {
        break missingId;
      }

      id = R.id.lineImageIcon;
      AppCompatImageView lineImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (lineImageIcon == null) {
        break missingId;
      }

      // The id is written in snake case, and the matching field uses the camel-case form of the
      // same name; the four p40 ids below follow the same rule.
      id = R.id.logo_image;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.p40_custom_logo_container;
      RelativeLayout p40CustomLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (p40CustomLogoContainer == null) {
        break missingId;
      }

      id = R.id.p40_custom_logo_image;
      AppCompatImageView p40CustomLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (p40CustomLogoImage == null) {
        break missingId;
      }

      id = R.id.p40_custom_logo_wording_mid;
      TextView p40CustomLogoWordingMid = ViewBindings.findChildViewById(rootView, id);
      if (p40CustomLogoWordingMid == null) {
        break missingId;
      }

      id = R.id.p40_custom_logo_wording_top;
      AppCompatImageView p40CustomLogoWordingTop = ViewBindings.findChildViewById(rootView, id);
      if (p40CustomLogoWordingTop == null) {
        break missingId;
      }

      // Needs no lookup or null check, since the top view carries this id and rootView is the
      // argument itself. A root that is not a ScrollView throws ClassCastException here.
      ScrollView partnershipBackground = (ScrollView) rootView;

      id = R.id.qqContentLayout;
      LinearLayout qqContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (qqContentLayout == null) {
        break missingId;
      }

      id = R.id.qqImageIcon;
      AppCompatImageView qqImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (qqImageIcon == null) {
        break missingId;
      }

      id = R.id.skypeContentLayout;
      LinearLayout skypeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (skypeContentLayout == null) {
        break missingId;
      }

      id = R.id.skypeImageIcon;
      AppCompatImageView skypeImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (skypeImageIcon == null) {
        break missingId;
      }

      id = R.id.telegramContentLayout;
      LinearLayout telegramContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (telegramContentLayout == null) {
        break missingId;
      }

      id = R.id.telegramImageIcon;
      AppCompatImageView telegramImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (telegramImageIcon == null) {
        break missingId;
      }

      // The lookups from here to the end run in alphabetical order of field name, so the reported
      // id is the first missing one in that order. It is not the first missing one in the layout's
      // order.
      id = R.id.textEmail;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.textLine;
      TextView textLine = ViewBindings.findChildViewById(rootView, id);
      if (textLine == null) {
        break missingId;
      }

      id = R.id.textQQ;
      TextView textQQ = ViewBindings.findChildViewById(rootView, id);
      if (textQQ == null) {
        break missingId;
      }

      id = R.id.textSkype;
      TextView textSkype = ViewBindings.findChildViewById(rootView, id);
      if (textSkype == null) {
        break missingId;
      }

      id = R.id.textTelegram;
      TextView textTelegram = ViewBindings.findChildViewById(rootView, id);
      if (textTelegram == null) {
        break missingId;
      }

      id = R.id.textUrl;
      TextView textUrl = ViewBindings.findChildViewById(rootView, id);
      if (textUrl == null) {
        break missingId;
      }

      // Each copy text view is required in the same way as its plain text view. A layout that
      // drops one channel's copy view fails bind even when its text view is present.
      id = R.id.textViewCopyEmail;
      TextView textViewCopyEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewCopyEmail == null) {
        break missingId;
      }

      id = R.id.textViewCopyLine;
      TextView textViewCopyLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewCopyLine == null) {
        break missingId;
      }

      id = R.id.textViewCopyQQ;
      TextView textViewCopyQQ = ViewBindings.findChildViewById(rootView, id);
      if (textViewCopyQQ == null) {
        break missingId;
      }

      id = R.id.textViewCopySkype;
      TextView textViewCopySkype = ViewBindings.findChildViewById(rootView, id);
      if (textViewCopySkype == null) {
        break missingId;
      }

      id = R.id.textViewCopyTelegram;
      TextView textViewCopyTelegram = ViewBindings.findChildViewById(rootView, id);
      if (textViewCopyTelegram == null) {
        break missingId;
      }

      id = R.id.textViewCopyUrl;
      TextView textViewCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (textViewCopyUrl == null) {
        break missingId;
      }

      id = R.id.textViewCopyWeChat;
      TextView textViewCopyWeChat = ViewBindings.findChildViewById(rootView, id);
      if (textViewCopyWeChat == null) {
        break missingId;
      }

      id = R.id.textViewCopyWhatsapp;
      TextView textViewCopyWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (textViewCopyWhatsapp == null) {
        break missingId;
      }

      id = R.id.textViewCopyZalo;
      TextView textViewCopyZalo = ViewBindings.findChildViewById(rootView, id);
      if (textViewCopyZalo == null) {
        break missingId;
      }

      id = R.id.textWeChat;
      TextView textWeChat = ViewBindings.findChildViewById(rootView, id);
      if (textWeChat == null) {
        break missingId;
      }

      id = R.id.textWhatsapp;
      TextView textWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (textWhatsapp == null) {
        break missingId;
      }

      id = R.id.textZalo;
      TextView textZalo = ViewBindings.findChildViewById(rootView, id);
      if (textZalo == null) {
        break missingId;
      }

      // The url channel uses a content layout and an icon like the other channels. Removing either
      // from the layout makes bind throw rather than leave a field null.
      id = R.id.urlContentLayout;
      LinearLayout urlContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (urlContentLayout == null) {
        break missingId;
      }

      id = R.id.urlImageIcon;
      AppCompatImageView urlImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (urlImageIcon == null) {
        break missingId;
      }

      id = R.id.wechatContentLayout;
      LinearLayout wechatContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatContentLayout == null) {
        break missingId;
      }

      id = R.id.wechatImageIcon;
      AppCompatImageView wechatImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatImageIcon == null) {
        break missingId;
      }

      id = R.id.whatsappContentLayout;
      LinearLayout whatsappContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (whatsappContentLayout == null) {
        break missingId;
      }

      id = R.id.whatsappImageIcon;
      AppCompatImageView whatsappImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (whatsappImageIcon == null) {
        break missingId;
      }

      id = R.id.zaloContentLayout;
      LinearLayout zaloContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (zaloContentLayout == null) {
        break missingId;
      }

      // This is the last check; passing it means all required lookups have returned non-null
      // values.
      id = R.id.zaloImageIcon;
      AppCompatImageView zaloImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (zaloImageIcon == null) {
        break missingId;
      }

      // Casts rootView again for the private root field, which after the earlier cast cannot fail.
      // The argument order must follow the constructor's parameter list exactly.
      return new ActivityPartnershipBinding((ScrollView) rootView, btnJoinUs, emailContentLayout,
          emailImageIcon, binding_joinVenturePartnerDetails, lineContentLayout, lineImageIcon,
          logoImage, p40CustomLogoContainer, p40CustomLogoImage, p40CustomLogoWordingMid,
          p40CustomLogoWordingTop, partnershipBackground, qqContentLayout, qqImageIcon,
          skypeContentLayout, skypeImageIcon, telegramContentLayout, telegramImageIcon, textEmail,
          textLine, textQQ, textSkype, textTelegram, textUrl, textViewCopyEmail, textViewCopyLine,
          textViewCopyQQ, textViewCopySkype, textViewCopyTelegram, textViewCopyUrl,
          textViewCopyWeChat, textViewCopyWhatsapp, textViewCopyZalo, textWeChat, textWhatsapp,
          textZalo, urlContentLayout, urlImageIcon, wechatContentLayout, wechatImageIcon,
          whatsappContentLayout, whatsappImageIcon, zaloContentLayout, zaloImageIcon);
    }
    // Reached only through a break. Resources.getResourceName turns the numeric id into a
    // package:type/entry name, so a missing textZalo gives a message ending in id/textZalo.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException naming only the first missing id. The later lookups
    // were skipped, so other missing views are not listed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
