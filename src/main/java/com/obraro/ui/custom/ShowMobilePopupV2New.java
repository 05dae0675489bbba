/*
 * Chooses which cached mobile popups to show and displays them one at a time as dialog fragments.
 * arrangeMobilePopupList sorts the cached list, filters it for guest or logged-in users and splits
 * it into an image queue and a content queue. The Step2 checks then decide whether the head of a
 * queue may be shown, based on its display repeat value and cached user state. Each dialog's
 * dismiss listener stores a hide timestamp, removes that head and runs the check again, so the
 * queues drain in order and can hand over to each other. The lists, the home-tab flag and TODAY
 * are shared across these calls.
 */
package com.obraro.ui.custom;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.obraro.KZApplication;
import com.obraro.object.game.KZGameCache;
import com.kzingsdk.entity.MobilePopupV2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

public class ShowMobilePopupV2New {

    /**
     * Truncated to midnight only in checkLaunchMobilePopup; it is used by the display-repeat 3
     * comparison.
     */
    private final Calendar TODAY = Calendar.getInstance();
    private Context mContext;
    private MobilePopupImageDialogFragment mobilePopupImageDialogFragment;
    private MobilePopupContentDialogFragment mobilePopupContentDialogFragment;
    private FragmentManager fragmentManager;
    private final ArrayList<MobilePopupV2> imagePopUpList = new ArrayList<>();
    private final ArrayList<MobilePopupV2> contentPopUpList = new ArrayList<>();
    private final static long HOUR = 1000 * 60 * 60;
    /**
     * When true, the Step2 checks follow only the home-tab rule, in which a head is shown only if
     * its display repeat is 1.
     */
    private boolean isTriggerFromHomeTab = false;

    public ShowMobilePopupV2New(Context context, FragmentManager fragmentManager) {
        this.mContext = context;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Entry point for a normal launch; TODAY must be set before arranging because the repeat-3
     * check compares against it.
     */
    public void checkLaunchMobilePopup() {
        TODAY.setTimeInMillis(System.currentTimeMillis());
        // Sets the time fields to 00:00:00 of the current day while keeping year, month and day.
        TODAY.set(TODAY.get(Calendar.YEAR), TODAY.get(Calendar.MONTH), TODAY.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        arrangeMobilePopupList();
    }

    /**
     * Only a true value re-arranges; false just clears the flag for later calls.
     */
    public void setTriggerFromHomeTab(boolean triggerFromHomeTab) {
        isTriggerFromHomeTab = triggerFromHomeTab;
        if (isTriggerFromHomeTab) {
            arrangeMobilePopupList();
        }
    }

    /**
     * Step1: Arrange image list and content list to two different array.
     */
    private void arrangeMobilePopupList() {
        ArrayList<MobilePopupV2> mobilePopupV2List = KZGameCache.Client.getMobilePopupV2List(mContext);
        // Ascending order value, so the lowest order ends up at the head of each queue.
        mobilePopupV2List.sort(Comparator.comparingInt(MobilePopupV2::getOrder));

        // Cleared on every call, so re-arranging after a home-tab trigger starts the queues again
        // from the cache.
        contentPopUpList.clear();
        imagePopUpList.clear();

        // Remembers the first popup that passed the filter; its type picks which queue is checked
        // first.
        MobilePopupV2 mobilePopup = null;
        if (!mobilePopupV2List.isEmpty()) {
            boolean isLogin = !KZApplication.inGuestMode();
            for (MobilePopupV2 v2 : mobilePopupV2List) {
                if (v2 == null) {
                    continue;
                }
                if (isLogin) {
                    // An entry with both an image path and content goes only to the image queue;
                    // content is only considered when there is no image path.
                    if (!TextUtils.isEmpty(v2.getImgPath()) && isPopupDisplayViaLogined(v2.getDisplayCondition())) {
                        if (mobilePopup == null) {
                            mobilePopup = v2;
                        }
                        imagePopUpList.add(v2);
                    } else if (!TextUtils.isEmpty(v2.getContent()) && isPopupDisplayViaLogined(v2.getDisplayCondition())) {
                        if (mobilePopup == null) {
                            mobilePopup = v2;
                        }
                        contentPopUpList.add(v2);
                    }
                } else {
                    if (!TextUtils.isEmpty(v2.getImgPath()) && isPopupDisplayViaGuest(v2.getDisplayCondition())) {
                        if (mobilePopup == null) {
                            mobilePopup = v2;
                        }
                        imagePopUpList.add(v2);
                    } else if (!TextUtils.isEmpty(v2.getContent()) && isPopupDisplayViaGuest(v2.getDisplayCondition())) {
                        if (mobilePopup == null) {
                            mobilePopup = v2;
                        }
                        contentPopUpList.add(v2);
                    }
                }
            }
        }
        if (mobilePopup == null) {
            return;
        }
        // The image queue goes first only if the first accepted popup was an image; otherwise the
        // content queue goes first.
        if (imagePopUpList.size() > 0 && !TextUtils.isEmpty(mobilePopup.getImgPath())) {
            checkImagePopupDisplayRepeatStep2();
        } else if (contentPopUpList.size() > 0 && !TextUtils.isEmpty(mobilePopup.getContent())) {
            checkContentPopupDisplayRepeatStep2();
        }
    }

    /**
     * Step2: Check whether content popup can be show
     */
    private void checkContentPopupDisplayRepeatStep2() {
        if (contentPopUpList.isEmpty()) {
            return;
        }
        // On the home tab, a content head that does not qualify hands over to the image queue only
        // if that queue's head has repeat value 1.
        if (isTriggerFromHomeTab) {
            if (contentPopUpList.get(0).getDisplayRepeat() == 1) {
                showContentPopup(contentPopUpList.get(0));
            } else if (imagePopUpList.size() > 0 && imagePopUpList.get(0).getDisplayRepeat() == 1) {
                checkImagePopupDisplayRepeatStep2();
            }
        } else {
            // Value 2 shows only while the restart-app flag is set in the user cache.
            if (contentPopUpList.get(0).getDisplayRepeat() == 2 && KZGameCache.User.getRestartApp(mContext)) {
                showContentPopup(contentPopUpList.get(0));
            } else if (contentPopUpList.get(0).getDisplayRepeat() == 3) {
                // Value 3 compares today's midnight with the last hide time plus 24 hours. For
                // example, hidden at 10:00 on day 1 gives a limit of 10:00 on day 2; day 2's
                // midnight is not after it, but day 3's midnight is, so the popup returns on day
                // 3.
                if (KZGameCache.User.getHideDomainTimestamp(mContext) == 0 ||
                        TODAY.getTime().after(new Date(KZGameCache.User.getHideDomainTimestamp(mContext) + (HOUR * 24)))) {
                    showContentPopup(contentPopUpList.get(0));
                }
            } else if (contentPopUpList.get(0).getDisplayRepeat() == 4) {
                // Value 4 shows only for a new player, and showing it clears that flag, so it
                // appears once.
                if (KZGameCache.User.isNewPlayer(mContext)) {
                    showContentPopup(contentPopUpList.get(0));
                }
            } else {
                // Any other repeat value is shown without conditions.
                showContentPopup(contentPopUpList.get(0));
            }
        }
    }

    /**
     * Step2: Check whether image popup can be show
     */
    private void checkImagePopupDisplayRepeatStep2() {
        if (imagePopUpList.isEmpty()) {
            return;
        }
        if (isTriggerFromHomeTab) {
            if (imagePopUpList.get(0).getDisplayRepeat() == 1) {
                showImagePopup(imagePopUpList.get(0));
            } else if (contentPopUpList.size() > 0) {
                checkContentPopupDisplayRepeatStep2();
            }
        } else {
            if (imagePopUpList.get(0).getDisplayRepeat() == 2 && KZGameCache.User.getRestartApp(mContext)) {
                showImagePopup(imagePopUpList.get(0));
            } else if (imagePopUpList.get(0).getDisplayRepeat() == 3) {
                if (KZGameCache.User.getHideDomainTimestamp(mContext) == 0 ||
                        TODAY.getTime().after(new Date(KZGameCache.User.getHideDomainTimestamp(mContext) + (HOUR * 24)))) {
                    showImagePopup(imagePopUpList.get(0));
                }
            } else if (imagePopUpList.get(0).getDisplayRepeat() == 4) {
                if (KZGameCache.User.isNewPlayer(mContext)) {
                    showImagePopup(imagePopUpList.get(0));
                }
            } else {
                showImagePopup(imagePopUpList.get(0));
            }
        }
    }

    private void showContentPopup(MobilePopupV2 contentPopUp) {
        // Clears the new-player flag before showing, so a later check with value 4 finds the flag
        // already false.
        if (contentPopUp.getDisplayRepeat() == 4) {
            KZGameCache.User.setNewPlayer(mContext, false);
        }
        mobilePopupContentDialogFragment = MobilePopupContentDialogFragment.newInstance(0, contentPopUp);
        // On dismiss the hide time is stored, which is the timestamp the repeat-3 check reads, and
        // the shown head is removed. The next content head is checked, or the image queue once the
        // content queue is empty.
        mobilePopupContentDialogFragment.setListener((index, popup) -> {
            KZGameCache.User.setHideDomainTimestamp(mContext, Calendar.getInstance().getTimeInMillis());

            if (mobilePopupContentDialogFragment != null && mobilePopupContentDialogFragment.isAdded()) {
                mobilePopupContentDialogFragment = null;
            }
            if (contentPopUpList.size() > 0) {
                contentPopUpList.remove(0);
                if (contentPopUpList.size() > 0) {
                    checkContentPopupDisplayRepeatStep2();
                } else {
                    if (imagePopUpList.size() > 0) {
                        checkImagePopupDisplayRepeatStep2();
                    }
                }
            } else {
                if (imagePopUpList.size() > 0) {
                    checkImagePopupDisplayRepeatStep2();
                }
            }
        });
        // The dialog is shown right away; following popups are only processed from its dismiss
        // listener.
        mobilePopupContentDialogFragment.show(fragmentManager);
    }

    private void showImagePopup(MobilePopupV2 imagePopup) {
        if (imagePopup.getDisplayRepeat() == 4) {
            KZGameCache.User.setNewPlayer(mContext, false);
        }
        // A new image dialog is built only when none is currently added, so a second call while
        // one is showing does nothing.
        if ((mobilePopupImageDialogFragment == null) || (!mobilePopupImageDialogFragment.isAdded())) {
            mobilePopupImageDialogFragment = MobilePopupImageDialogFragment.newInstance();
            Bundle data = new Bundle();
            if (!TextUtils.isEmpty(imagePopup.getImgPath())) {
                data.putString(MobilePopupImageDialogFragment.PARAM_IMAGE_URL, imagePopup.getImgPath());
            }
            if (!TextUtils.isEmpty(imagePopup.getRedirectLink())) {
                data.putString(MobilePopupImageDialogFragment.PARAM_REDIRECT_URL, imagePopup.getRedirectLink());
            }
            // Always index 0, because the popup shown is always the head of the queue.
            data.putInt(MobilePopupImageDialogFragment.PARAM_INDEX_OF_POPUP, 0);
            data.putInt(MobilePopupImageDialogFragment.PARAM_CLICK_FUNCTION, imagePopup.getClickFunction());
            mobilePopupImageDialogFragment.setArguments(data);
            // Same hand-off as the content dialog: remove the head, then check the next image or
            // fall back to the content queue.
            mobilePopupImageDialogFragment.setListener((index, popup) -> {
                KZGameCache.User.setHideDomainTimestamp(mContext, Calendar.getInstance().getTimeInMillis());

                if (mobilePopupImageDialogFragment != null && mobilePopupImageDialogFragment.isAdded()) {
                    mobilePopupImageDialogFragment = null;
                }
                if (imagePopUpList.size() > 0) {
                    imagePopUpList.remove(0);
                    if (imagePopUpList.size() > 0) {
                        checkImagePopupDisplayRepeatStep2();
                    } else {
                        checkContentPopupDisplayRepeatStep2();
                    }
                } else {
                    checkContentPopupDisplayRepeatStep2();
                }
            });
            mobilePopupImageDialogFragment.show(fragmentManager);
        }
    }

    /**
     * Guests see conditions 2 and 3; logged-in users see 1 and 3, so 3 applies to both.
     */
    private boolean isPopupDisplayViaGuest(int displayConfig) {
        return displayConfig == 2 ||
                displayConfig == 3;
    }

    private boolean isPopupDisplayViaLogined(int displayConfig) {
        return displayConfig == 1 ||
                displayConfig == 3;
    }

}
