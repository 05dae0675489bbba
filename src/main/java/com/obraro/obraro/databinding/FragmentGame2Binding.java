/*
 * Holds typed references to the views of the fragment_game2 layout so callers reach them without
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up eighteen descendant views by id in a fixed order, stops at the first one that is
 * absent and reports its resource name in a NullPointerException. When every lookup succeeds, the
 * private constructor stores the root, cast to RelativeLayout, and each found view in final
 * fields, so a binding never holds a null view and never changes after construction.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;
import com.obraro.ui.custom.CollapsibleFavouriteGameList;

public final class FragmentGame2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the constructor from a successful lookup in bind,
   * so none can be null or reassigned.
   */
  @NonNull
  public final LinearLayout backPress;

  @NonNull
  public final LinearLayout btnGameHistory;

  @NonNull
  public final CollapsibleFavouriteGameList collapsibleFavouriteGameList;

  @NonNull
  public final RecyclerView gameCategoriesTabRv;

  @NonNull
  public final LinearLayout gameContentContainer;

  @NonNull
  public final AppCompatImageView gameControlBtn;

  @NonNull
  public final Button gameFragmentBigGameButton;

  @NonNull
  public final ScrollView gameFragmentBigGameContainer;

  @NonNull
  public final AppCompatImageView gameFragmentBigGameImageView;

  @NonNull
  public final RecyclerView gameFragmentGridView;

  @NonNull
  public final LinearLayout gameFragmentNoRecordContainer;

  @NonNull
  public final RecyclerView gameGroupListRv;

  @NonNull
  public final RecyclerView gameListGroupingRv;

  @NonNull
  public final EditText gameSearchText;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final AppCompatImageView goldBgUnder;

  @NonNull
  public final AppCompatImageView groupGameScrollToRight;

  @NonNull
  public final LinearLayout searchBarContainer;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup returned a
   * view. The arguments are stored as given, in the same order as the fields.
   */
  private FragmentGame2Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout backPress,
      @NonNull LinearLayout btnGameHistory,
      @NonNull CollapsibleFavouriteGameList collapsibleFavouriteGameList,
      @NonNull RecyclerView gameCategoriesTabRv, @NonNull LinearLayout gameContentContainer,
      @NonNull AppCompatImageView gameControlBtn, @NonNull Button gameFragmentBigGameButton,
      @NonNull ScrollView gameFragmentBigGameContainer,
      @NonNull AppCompatImageView gameFragmentBigGameImageView,
      @NonNull RecyclerView gameFragmentGridView,
      @NonNull LinearLayout gameFragmentNoRecordContainer,
      @NonNull RecyclerView gameGroupListRv, @NonNull RecyclerView gameListGroupingRv,
      @NonNull EditText gameSearchText, @NonNull TextView gameTitle,
      @NonNull AppCompatImageView goldBgUnder, @NonNull AppCompatImageView groupGameScrollToRight,
      @NonNull LinearLayout searchBarContainer) {
    this.rootView = rootView;
    this.backPress = backPress;
    this.btnGameHistory = btnGameHistory;
    this.collapsibleFavouriteGameList = collapsibleFavouriteGameList;
    this.gameCategoriesTabRv = gameCategoriesTabRv;
    this.gameContentContainer = gameContentContainer;
    this.gameControlBtn = gameControlBtn;
    this.gameFragmentBigGameButton = gameFragmentBigGameButton;
    this.gameFragmentBigGameContainer = gameFragmentBigGameContainer;
    this.gameFragmentBigGameImageView = gameFragmentBigGameImageView;
    this.gameFragmentGridView = gameFragmentGridView;
    this.gameFragmentNoRecordContainer = gameFragmentNoRecordContainer;
    this.gameGroupListRv = gameGroupListRv;
    this.gameListGroupingRv = gameListGroupingRv;
    this.gameSearchText = gameSearchText;
    this.gameTitle = gameTitle;
    this.goldBgUnder = goldBgUnder;
    this.groupGameScrollToRight = groupGameScrollToRight;
    this.searchBarContainer = searchBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must attach it.
   */
  @NonNull
  public static FragmentGame2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, so the inflater returns the layout's own root;
   * parent only supplies layout params. When attachToParent is true the root is added with
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static FragmentGame2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGame2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters only for reporting: id still holds the first view checked. For example, if
      // both backPress and gameTitle are absent, the message names backPress.
      id = R.id.backPress;
      // findChildViewById searches the descendants of rootView. A view found with the wrong class
      // fails with ClassCastException at this assignment, not through the missing-id path.
      LinearLayout backPress = ViewBindings.findChildViewById(rootView, id);
      if (backPress == null) {
        break missingId;
      }

      id = R.id.btnGameHistory;
      LinearLayout btnGameHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnGameHistory == null) {
        break missingId;
      }

      id = R.id.collapsibleFavouriteGameList;
      CollapsibleFavouriteGameList collapsibleFavouriteGameList = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleFavouriteGameList == null) {
        break missingId;
      }

      id = R.id.gameCategoriesTabRv;
      RecyclerView gameCategoriesTabRv = ViewBindings.findChildViewById(rootView, id);
      if (gameCategoriesTabRv == null) {
        break missingId;
      }

      id = R.id.gameContentContainer;
      LinearLayout gameContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameContentContainer == null) {
        break missingId;
      }

      id = R.id.gameControlBtn;
      AppCompatImageView gameControlBtn = ViewBindings.findChildViewById(rootView, id);
      if (gameControlBtn == null) {
        break missingId;
      }

      id = R.id.gameFragmentBigGameButton;
      Button gameFragmentBigGameButton = ViewBindings.findChildViewById(rootView, id);
      if (gameFragmentBigGameButton == null) {
        break missingId;
      }

      id = R.id.gameFragmentBigGameContainer;
      ScrollView gameFragmentBigGameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameFragmentBigGameContainer == null) {
        break missingId;
      }

      id = R.id.gameFragmentBigGameImageView;
      AppCompatImageView gameFragmentBigGameImageView = ViewBindings.findChildViewById(rootView, id);
      if (gameFragmentBigGameImageView == null) {
        break missingId;
      }

      id = R.id.gameFragmentGridView;
      RecyclerView gameFragmentGridView = ViewBindings.findChildViewById(rootView, id);
      if (gameFragmentGridView == null) {
        break missingId;
      }

      id = R.id.gameFragmentNoRecordContainer;
      LinearLayout gameFragmentNoRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameFragmentNoRecordContainer == null) {
        break missingId;
      }

      id = R.id.gameGroupListRv;
      RecyclerView gameGroupListRv = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupListRv == null) {
        break missingId;
      }

      id = R.id.gameListGroupingRv;
      RecyclerView gameListGroupingRv = ViewBindings.findChildViewById(rootView, id);
      if (gameListGroupingRv == null) {
        break missingId;
      }

      id = R.id.gameSearchText;
      EditText gameSearchText = ViewBindings.findChildViewById(rootView, id);
      if (gameSearchText == null) {
        break missingId;
      }

      id = R.id.gameTitle;
      TextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.goldBgUnder;
      AppCompatImageView goldBgUnder = ViewBindings.findChildViewById(rootView, id);
      if (goldBgUnder == null) {
        break missingId;
      }

      id = R.id.groupGameScrollToRight;
      AppCompatImageView groupGameScrollToRight = ViewBindings.findChildViewById(rootView, id);
      if (groupGameScrollToRight == null) {
        break missingId;
      }

      id = R.id.searchBarContainer;
      LinearLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The cast throws
      // ClassCastException if the layout root is any class other than RelativeLayout.
      return new FragmentGame2Binding((RelativeLayout) rootView, backPress, btnGameHistory,
          collapsibleFavouriteGameList, gameCategoriesTabRv, gameContentContainer, gameControlBtn,
          gameFragmentBigGameButton, gameFragmentBigGameContainer, gameFragmentBigGameImageView,
          gameFragmentGridView, gameFragmentNoRecordContainer, gameGroupListRv, gameListGroupingRv,
          gameSearchText, gameTitle, goldBgUnder, groupGameScrollToRight, searchBarContainer);
    }
    // getResourceName turns the int id into package:type/entry form. For example, a missing
    // backPress gives "Missing required view with ID: com.obraro.obraro:id/backPress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
