/*
 * Static helpers that prune, regroup and index the game platform lists from the SDK, and build
 * image URLs for them. filterClientGames drops disabled children and orphaned categories in place
 * and removes empty platforms. Other helpers work on KZGamePlatformContainer lists: they group
 * platforms by type, collect playable ids into lookup maps, strip the children of a matching
 * category, or prepend a HOT container built from hot-game entries. The URL builders share
 * getLanguage for the locale folder and choose a path by theme. Several methods change the objects
 * they are given rather than copies, so callers see those changes in their own lists.
 */
package com.obraro.object.game;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.object.MiniGame;
import com.obraro.util.LocaleUtil;
import com.obraro.util.ThemeUtil;
import com.kzingsdk.entity.WebsiteContentConfig;
import com.kzingsdk.entity.gameplatform.GamePlatform;
import com.kzingsdk.entity.gameplatform.GamePlatformCategory;
import com.kzingsdk.entity.gameplatform.GamePlatformChild;
import com.kzingsdk.entity.gameplatform.GamePlatformContainer;
import com.kzingsdk.entity.gameplatform.GamePlatformCustom;
import com.kzingsdk.entity.gameplatform.GamePlatformGroup;
import com.kzingsdk.entity.gameplatform.GamePlatformType;
import com.kzingsdk.entity.gameplatform.HotGame;
import com.kzingsdk.entity.gameplatform.Playable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

public class KZGameUtil {

    /**
     * Public, non-final static set holding two fixed gpids; it is shared by every user of the
     * class, so any change to it is seen everywhere.
     */
    public static HashSet<String> DG_CASINO = new HashSet<>(Arrays.asList("202305110001", "202007070001"));

    /**
     * Filters the SDK containers in place and returns the same container objects in a new list.
     * For each platform, and then for each of its groups, only enabled children are kept, and a
     * category survives only if its id appears in some kept child's category set. Platforms are
     * then dropped by type: a null type needs a custom platform with playables, GAME needs
     * playables (custom) or any child or group, and every other type is kept.
     */
    public static ArrayList<GamePlatformContainer> filterClientGames(ArrayList<GamePlatformContainer> gamePlatformContainers) {
        ArrayList<GamePlatformContainer> gamePlatformContainerArrayList = new ArrayList<>();
        GamePlatformContainer tempGamePlatformContainer;
        for (GamePlatformContainer gamePlatformContainer : gamePlatformContainers) {
            ArrayList<GamePlatform> gamePlatformArrayList = new ArrayList<>();
            for (GamePlatform gamePlatform : gamePlatformContainer.getGamePlatformList()) {
                boolean isCustomGamePlatform = gamePlatform instanceof GamePlatformCustom;
                ArrayList<GamePlatformChild> childArrayList = new ArrayList<>();
                ArrayList<GamePlatformCategory> categoryArrayList = new ArrayList<>();
                HashSet<Integer> validCategoryIdSet = new HashSet<>();
                // Example: children A (enabled, categories {1,2}) and B (disabled, {3}), with
                // categories 1 and 3, leave child A and category 1.
                for (GamePlatformChild child : gamePlatform.getChildArrayList()) {
                    if (child.isEnabled()) {
                        childArrayList.add(child);
                        validCategoryIdSet.addAll(child.getCategorysSet());
                    }
                }
                // keep only categories that still have an enabled child
                for (GamePlatformCategory category : gamePlatform.getCategoryArrayList()) {
                    // The category id is a string parsed as an int, so a non-numeric id throws
                    // NumberFormatException and aborts the whole filter.
                    if (validCategoryIdSet.contains(Integer.parseInt(category.getChildCategoryId()))) {
                        categoryArrayList.add(category);
                    }
                }
                // The lists are replaced on the platform itself, so the caller's objects change,
                // not just the returned list.
                gamePlatform.setChildArrayList(childArrayList);
                gamePlatform.setCategoryArrayList(categoryArrayList);
                //group
                ArrayList<GamePlatformGroup> gamePlatformGroupArrayList = new ArrayList<>();
                // Groups get the same child and category pruning, but a group is kept even when
                // none of its children are enabled.
                for (GamePlatformGroup group : gamePlatform.getGroupArrayList()) {
                    ArrayList<GamePlatformChild> groupChildArrayList = new ArrayList<>();
                    ArrayList<GamePlatformCategory> groupCategoryArrayList = new ArrayList<>();
                    HashSet<Integer> groupValidCategoryIdSet = new HashSet<>();
                    for (GamePlatformChild childOfGroup : group.getChildArrayList()) {
                        if (childOfGroup.isEnabled()) {
                            groupChildArrayList.add(childOfGroup);
                            groupValidCategoryIdSet.addAll(childOfGroup.getCategorysSet());
                        }
                    }
                    for (GamePlatformCategory category : group.getCategoryArrayList()) {
                        if (groupValidCategoryIdSet.contains(Integer.parseInt(category.getChildCategoryId()))) {
                            groupCategoryArrayList.add(category);
                        }
                    }
                    group.setChildArrayList(groupChildArrayList);
                    group.setCategoryArrayList(groupCategoryArrayList);
                    gamePlatformGroupArrayList.add(group);
                }
                gamePlatform.setGroupArrayList(gamePlatformGroupArrayList);
                // This gpid skips the type checks below and is kept after pruning even if nothing
                // is left in it.
                if (isGP_9283948292831(gamePlatform)) {
                    gamePlatformArrayList.add(gamePlatform);
                    continue;
                }
                // A null type survives only as a custom platform with a non-empty playable list; a
                // plain platform with a null type is always dropped.
                if (gamePlatform.getGamePlatformType() == null) {
                    if (!isCustomGamePlatform) {
                        continue;
                    }
                    if (((GamePlatformCustom) gamePlatform).getPlayableArrayList().isEmpty()) {
                        continue;
                    }
                }
                else if (gamePlatform.getGamePlatformType().getId() == GamePlatformType.GAME.getId()) {
                    if (isCustomGamePlatform) {
                        if (((GamePlatformCustom) gamePlatform).getPlayableArrayList().isEmpty()) {
                            continue;
                        }
                    } else {
                        if (gamePlatform.getGroupArrayList().isEmpty() && gamePlatform.getChildArrayList().isEmpty()) {
                            continue;
                        }
                    }
                }
                // Non-null types other than GAME reach here without any emptiness check.
                gamePlatformArrayList.add(gamePlatform);
            }
            // Containers are never removed; one whose platforms were all dropped stays with an
            // empty list.
            gamePlatformContainer.setGamePlatformList(gamePlatformArrayList);
            tempGamePlatformContainer = gamePlatformContainer;
            gamePlatformContainerArrayList.add(tempGamePlatformContainer);
        }

        return gamePlatformContainerArrayList;
    }


    /**
     * Children are identified by KZGamePlatformChild's child id and anything else by gpid. A
     * Playable that is neither a GamePlatformChild nor a GamePlatform throws ClassCastException on
     * the cast.
     */
    public static String getPlayableId(Playable playable) {
        if (playable instanceof GamePlatformChild) {
            KZGamePlatformChild KZGamePlatformChild = new KZGamePlatformChild((GamePlatformChild) playable);
            return KZGamePlatformChild.getChildId();
        } else {
            KZGamePlatform KZGamePlatform = new KZGamePlatform((GamePlatform) playable);
            return KZGamePlatform.getGpid();
        }
    }

    /**
     * Returns only the ids from the list that are also map keys, each with its map value, in list
     * order. Example: map keys {a, b} and list [b, c, a] give {b, a}. A repeated id in the list
     * keeps its first position. If either input is empty, the result is an empty map.
     */
    public static LinkedHashMap<String, Playable> filterInvalidExpiredGames(HashMap<String, Playable> gamesHashMap, ArrayList<String> expiredGamesArrayList) {
        LinkedHashMap<String, Playable> filterGames = new LinkedHashMap<>();
        if (gamesHashMap.isEmpty() || expiredGamesArrayList.isEmpty()) {
            return filterGames;
        }
        for (String expiredGameId : expiredGamesArrayList) {
            if (gamesHashMap.containsKey(expiredGameId)) {
                filterGames.put(expiredGameId, gamesHashMap.get(expiredGameId));
            }
        }
        return filterGames;
    }

    /**
     * Keys are container types in first-seen order. If two containers share a type, the later list
     * replaces the earlier one, but the key keeps its original position.
     */
    public static LinkedHashMap<KZGamePlatformType, ArrayList<KZGamePlatform>> getGamePlatformMap(ArrayList<KZGamePlatformContainer> kzGamePlatformContainers) {
        LinkedHashMap<KZGamePlatformType, ArrayList<KZGamePlatform>> linkedHashMap = new LinkedHashMap<>();
        for (KZGamePlatformContainer kZGamePlatformContainer : kzGamePlatformContainers) {
            linkedHashMap.put(kZGamePlatformContainer.getGpType(), KZGamePlatform.asList(kZGamePlatformContainer.getGamePlatformList()));
        }
        return linkedHashMap;
    }

    /**
     * Builds an ordered child-id map of the platform's children, then removes every child that
     * filterGamePlatformFish returns. Duplicate child ids collapse to one entry at the first
     * position, holding the last child with that id. A platform with no children gives an empty
     * list.
     */
    public static ArrayList<Playable> filterGamePlatformChild(KZGamePlatform KZGamePlatform) {
        LinkedHashMap<String, KZGamePlatformChild> linkedHashMap = new LinkedHashMap<>();
        if (!KZGamePlatform.getChildArrayList().isEmpty()) {
            for (KZGamePlatformChild kZGamePlatformChild : KZGamePlatformChild.asList(KZGamePlatform.getChildArrayList())) {
                linkedHashMap.put(kZGamePlatformChild.getChildId(), kZGamePlatformChild);
            }
            for (KZGamePlatformChild kZGamePlatformChild2 : filterGamePlatformFish(KZGamePlatform)) {
                linkedHashMap.remove(kZGamePlatformChild2.getChildId());
            }
        }
        // The raw inner ArrayList lets the KZGamePlatformChild values be returned as a list of
        // Playable.
        return new ArrayList<>(new ArrayList(linkedHashMap.values()));
    }

    /**
     * Same steps as filterGamePlatformChild, but over a group's children and with the group
     * overload of filterGamePlatformFish.
     */
    public static ArrayList<Playable> filterGamePlatformGroup(KZGamePlatformGroup KZGamePlatformGroup) {
        LinkedHashMap<String, KZGamePlatformChild> linkedHashMap = new LinkedHashMap<>();
        if (!KZGamePlatformGroup.getChildArrayList().isEmpty()) {
            for (KZGamePlatformChild kZGamePlatformChild : KZGamePlatformChild.asList(KZGamePlatformGroup.getChildArrayList())) {
                linkedHashMap.put(kZGamePlatformChild.getChildId(), kZGamePlatformChild);
            }
            for (KZGamePlatformChild kZGamePlatformChild2 : filterGamePlatformFish(KZGamePlatformGroup)) {
                linkedHashMap.remove(kZGamePlatformChild2.getChildId());
            }
        }
        return new ArrayList<>(new ArrayList(linkedHashMap.values()));
    }

    /**
     * Collects the children of the first category whose name contains one of the two listed texts;
     * the break means later matching categories are ignored. Returns an empty list when there are
     * no categories or no match.
     */
    private static ArrayList<KZGamePlatformChild> filterGamePlatformFish(KZGamePlatformGroup KZGamePlatformGroup) {
        ArrayList<GamePlatformChild> arrayList = new ArrayList<>();
        if (!KZGamePlatformGroup.getCategoryArrayList().isEmpty()) {
            for (GamePlatformCategory gamePlatformCategory : KZGamePlatformGroup.getCategoryArrayList()) {
                if (gamePlatformCategory.getCategoryName().contains("捕鱼游戏") || gamePlatformCategory.getCategoryName().contains("捕鱼")) {
                    arrayList.addAll(KZGamePlatformGroup.getChildListByCategory(gamePlatformCategory));
                    break;
                }
            }
        }
        return KZGamePlatformChild.asList(arrayList);
    }

    /**
     * Platform version of the lookup above. Here the guard is on the child list, so a platform
     * with categories but no children returns empty without scanning.
     */
    private static ArrayList<KZGamePlatformChild> filterGamePlatformFish(KZGamePlatform KZGamePlatform) {
        ArrayList<GamePlatformChild> arrayList = new ArrayList<>();
        if (!KZGamePlatform.getChildArrayList().isEmpty()) {
            for (GamePlatformCategory gamePlatformCategory : KZGamePlatform.getCategoryArrayList()) {
                if (gamePlatformCategory.getCategoryName().contains("捕鱼游戏") || gamePlatformCategory.getCategoryName().contains("捕鱼")) {
                    arrayList.addAll(KZGamePlatform.getChildListByCategory(gamePlatformCategory));
                    break;
                }
            }
        }
        return KZGamePlatformChild.asList(arrayList);
    }

    /**
     * Keeps only containers whose type id equals GPType and rebuilds each one as a new
     * KZGamePlatformContainer through newGPC. The platform matched by isGP_9283948292831 is
     * skipped, custom platforms need a non-empty playable list, and other platforms need a
     * non-empty child or group list. A matching container with nothing left still yields an empty
     * container, and no match yields an empty result.
     */
    public static ArrayList<KZGamePlatformContainer> filterGameFragmentGamesType(ArrayList<KZGamePlatformContainer> kzGamePlatformContainers, int GPType) {
        ArrayList<KZGamePlatformContainer> V36KZGamePlatformContainers = new ArrayList<>();
        GamePlatform tempGamePlatform;
        for (KZGamePlatformContainer container : kzGamePlatformContainers) {
            GamePlatformType gamePlatformType = container.getType();
            if (gamePlatformType.getId() == GPType) {
                ArrayList<GamePlatform> gamePlatformArrayList = new ArrayList<>();
                for (GamePlatform gamePlatform : container.getGamePlatformList()) {
                    if (!isGP_9283948292831(gamePlatform)) {
                        if (gamePlatform instanceof GamePlatformCustom) {
                            if (((GamePlatformCustom) gamePlatform).getPlayableArrayList() != null && !((GamePlatformCustom) gamePlatform).getPlayableArrayList().isEmpty()) {
                                tempGamePlatform = gamePlatform;
                                gamePlatformArrayList.add(tempGamePlatform);
                            }
                        } else if (gamePlatform.getChildArrayList() != null || gamePlatform.getGroupArrayList() != null) {
                            if (!gamePlatform.getChildArrayList().isEmpty()
                                    || !gamePlatform.getGroupArrayList().isEmpty()) {
                                tempGamePlatform = gamePlatform;
                                gamePlatformArrayList.add(tempGamePlatform);
                            }
                        }

                    }
                }
                V36KZGamePlatformContainers.add(KZGamePlatformContainer.newGPC(
                        KZGamePlatformType.valueOfTypeId(gamePlatformType.getId()),
                        gamePlatformArrayList));
            }
        }
        return V36KZGamePlatformContainers;
    }

    /**
     * Flattens all containers into an id-to-Playable map. Custom platforms add each playable under
     * its child id or gpid. A non-custom platform with no children and no groups is stored itself
     * under its gpid. Otherwise its direct children and every group's children are stored under
     * their child ids, and the platform itself is not. Later entries with the same id overwrite
     * earlier ones, and the HashMap keeps no order.
     */
    public static HashMap<String, Playable> filterFavoriteGames(ArrayList<KZGamePlatformContainer> kzGamePlatformContainers) {
        KZGamePlatform tempGamePlatform;
        HashMap<String, Playable> gamesHashMap = new HashMap<>();
        for (KZGamePlatformContainer kzGamePlatformContainer : kzGamePlatformContainers) {
            for (KZGamePlatform KZGamePlatform : KZGamePlatform.asList(kzGamePlatformContainer.getGamePlatformList())) {
                if (KZGamePlatform.isCustom()) {
                    if (KZGamePlatform.getPlayableArrayList() != null && !KZGamePlatform.getPlayableArrayList().isEmpty()) {
                        for (Playable playable : KZGamePlatform.getPlayableArrayList()) {
                            // Same id rule as getPlayableId: children by child id, anything else
                            // cast to GamePlatform and keyed by gpid.
                            if (playable instanceof GamePlatformChild) {
                                gamesHashMap.put(new KZGamePlatformChild((GamePlatformChild) playable).getChildId(), playable);
                            } else {
                                gamesHashMap.put(new KZGamePlatform((GamePlatform) playable).getGpid(), playable);
                            }
                        }
                    }

                } else if (KZGamePlatform.getChildArrayList() != null || KZGamePlatform.getGroupArrayList() != null) {
                    if (KZGamePlatform.getChildArrayList().isEmpty() && KZGamePlatform.getGroupArrayList().isEmpty()) {
                        tempGamePlatform = KZGamePlatform;
                        gamesHashMap.put(tempGamePlatform.getGpid(), tempGamePlatform);
                    } else {
                        for (KZGamePlatformChild child : KZGamePlatformChild.asList(KZGamePlatform.getChildArrayList())) {
                            gamesHashMap.put(child.getChildId(), child);
                        }
                        for (GamePlatformGroup gamePlatformGroup : KZGamePlatform.getGroupArrayList()) {
                            for (KZGamePlatformChild child : KZGamePlatformChild.asList(gamePlatformGroup.getChildArrayList())) {
                                gamesHashMap.put(child.getChildId(), child);
                            }
                        }
                    }
                }
            }
        }
        return gamesHashMap;
    }

    /**
     * Returns "" if GPItem is null or if domain or theme is empty. Example: domain "D", theme
     * "t1", gpid "123" gives "D/images/gp/webp/obraro3/t1/123.webp".
     */
    public static String generateM39GameImageUrl(KZGamePlatform GPItem, String domain, String theme) {
        String url = "";
        if (GPItem != null && !TextUtils.isEmpty(domain) && !TextUtils.isEmpty(theme)) {
            StringBuilder sb = new StringBuilder();
            sb.append(domain);
            sb.append("/images/gp/webp/obraro3/");
            sb.append(theme);
            sb.append("/");
            url = sb.append(GPItem.getGpid()).append(".webp").toString();
        }
        return url;
    }

    /**
     * Example: domain "D", ratio "r", gpid "123", urlSuffix "Keno" gives
     * "D/images/gp/webp/obraro3/r/123_keno.webp". The suffix is lowercased, the gpid is not.
     */
    public static String generateM39GameImageChildUrl(GamePlatformChild gamePlatformChild, String domain, String supportImageRatio) {
        String url = "";
        if (gamePlatformChild != null && !TextUtils.isEmpty(domain) && !TextUtils.isEmpty(supportImageRatio)) {
            StringBuilder sb = new StringBuilder();
            sb.append(domain);
            sb.append("/images/gp/webp/obraro3/");
            sb.append(supportImageRatio);
            sb.append("/");
            sb.append(gamePlatformChild.getGpid());
            sb.append("_");
            url = sb.append(gamePlatformChild.getUrlSuffix().toLowerCase()).append(".webp").toString();
        }
        return url;
    }

    /**
     * Plain concatenation with no separator: gid "123" and urlSuffix "Keno" give "123Keno".
     */
    public static String getUniqueChildId(String gid, String urlSuffix) {
        return gid.concat(urlSuffix);
    }

    /**
     * getLanguage always returns a non-empty folder, so "" comes back only for a null GPItem or an
     * empty domain. theme must not be null, since it is compared with equals. Two fixed themes use
     * the mobile_b51 big or small folder. Any other theme builds a kzyba path, where premier adds
     * "2" and the ThemeUtil image theme is appended with no slash. Example: domain "D", premier
     * true, image theme "X", lang "eng", theme "t", gpid "123" give
     * "D/images/gp/webp/kzyba2X/eng/t/123.webp".
     */
    public static String generateGameImageUrl(KZGamePlatform GPItem, String domain, String theme, boolean premier, Context context) {
        String url = "";
        String lang = getLanguage(context);
        if (GPItem != null && !TextUtils.isEmpty(domain) && !TextUtils.isEmpty(lang)) {
            GamePlatformType gamePlatformType = GPItem.getGamePlatformType();
            // Example for this branch: domain "D", lang "tha", gpid "123" give
            // "D/images/gp/webp/mobile_b51/tha/big/123.webp".
            if (theme.equals("c_big_blue")) {
                url = domain + "/images/gp/webp/mobile_b51/" + lang + "/big/" + GPItem.getGpid() + ".webp";
            } else if (theme.equals("c_small_blue")) {
                url = domain + "/images/gp/webp/mobile_b51/" + lang + "/small/" + GPItem.getGpid() + ".webp";
            } else {
                String gamePlatformAccountId = GPItem.getGpid();
                String gameImageTheme = ThemeUtil.getGameImageTheme(context);
                StringBuilder sb = new StringBuilder();
                sb.append(domain);
                sb.append("/images/gp/webp/kzyba");
                sb.append(premier ? "2" : "");
                sb.append(gameImageTheme);
                sb.append("/");
                sb.append(lang);
                sb.append("/");
                sb.append(theme);
                sb.append("/");
                sb.append(gamePlatformAccountId);
                sb.append(".webp");
                url = sb.toString();
            }
        }
        return url;
    }

    /**
     * Builds "<resource domain>/images/mobile/helpcenter/<config image theme>/<item key>.png",
     * reading the domain from the application's client info instead of taking it as a parameter.
     * Unlike the game image builders, it checks nothing and always returns a path.
     */
    public static String getWebSiteConfigImageUrl(Context context, WebsiteContentConfig websiteContentConfig) {
        String domain = KZApplication.getClientInstantInfo().getResourceDomain();
        StringBuilder sb = new StringBuilder();
        sb.append(domain);
        sb.append("/images/mobile/helpcenter/");
        sb.append(ThemeUtil.getWebSiteConfigImageTheme(context));
        sb.append("/");
        return sb.append(websiteContentConfig.getItemKey()).append(".png").toString();
    }

    // maps the app locale to the language folder used by the image server
    private static String getLanguage(Context context) {
        // Example: locale "vi" gives "vit"; any locale not listed, such as "en" or "fr", falls
        // back to "eng".
        String locale = LocaleUtil.getLocale(context);
        switch (locale) {
            case "in":
                return "ind";
            case "th":
                return "tha";
            case "vi":
                return "vit";
            case "zh":
                return "chs";
            default:
                return "eng";
        }
    }

    /**
     * Same gating and layout as generateGameImageUrl, except the file name gets a "fishing_"
     * prefix. Example: domain "D", premier false, image theme "X", lang "chs", theme "t", gpid
     * "123" give "D/images/gp/webp/kzybaX/chs/t/fishing_123.webp".
     */
    public static String generateFishingGameImageUrl(KZGamePlatform GPItem, String domain, String theme, boolean premier, Context context) {
        String url = "";
        String lang = getLanguage(context);
        if (GPItem != null && !TextUtils.isEmpty(domain) && !TextUtils.isEmpty(lang)) {
            if (theme.equals("c_big_blue")) {
                url = domain + "/images/gp/webp/mobile_b51/" + lang + "/big/fishing_" + GPItem.getGpid() + ".webp";
            } else if (theme.equals("c_small_blue")) {
                url = domain + "/images/gp/webp/mobile_b51/" + lang + "/small/fishing_" + GPItem.getGpid() + ".webp";
            } else {
                String gameImageTheme = ThemeUtil.getGameImageTheme(context);
                StringBuilder sb = new StringBuilder();
                sb.append(domain);
                sb.append("/images/gp/webp/kzyba");
                sb.append(premier ? "2" : "");
                sb.append(gameImageTheme);
                sb.append("/");
                sb.append(lang);
                sb.append("/");
                sb.append(theme);
                sb.append("/fishing_");
                sb.append(GPItem.getGpid());
                sb.append(".webp");
                url = sb.toString();
            }
        }
        return url;
    }

    /**
     * Builds a fishing_-prefixed path from the child's gpid, not from its url suffix. The two
     * fixed themes match generateFishingGameImageUrl. Otherwise the path uses the kzyb folder
     * followed by a slash, with no premier flag and no ThemeUtil image theme. Example: domain "D",
     * lang "eng", theme "t", gpid "123" give "D/images/gp/webp/kzyb/eng/t/fishing_123.webp".
     */
    public static String generateGameImageChildUrl(GamePlatformChild gamePlatformChild, String domain, String supportImageRatio, String theme, Context context) {
        String url = "";
        String lang = getLanguage(context);
        if (gamePlatformChild != null && !TextUtils.isEmpty(domain) && !TextUtils.isEmpty(lang)) {
            if (theme.equals("c_big_blue")) {
                url = domain + "/images/gp/webp/mobile_b51/" + lang + "/big/fishing_" + gamePlatformChild.getGpid() + ".webp";
            } else if (theme.equals("c_small_blue")) {
                url = domain + "/images/gp/webp/mobile_b51/" + lang + "/small/fishing_" + gamePlatformChild.getGpid() + ".webp";
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(domain);
                sb.append("/images/gp/webp/kzyb/");
                sb.append(lang);
                sb.append("/");
                sb.append(theme);
                sb.append("/fishing_");
                sb.append(gamePlatformChild.getGpid());
                sb.append(".webp");
                url = sb.toString();
            }
        }
        return url;
    }

    /**
     * Flattens every container's platforms into one list and prepends a placeholder platform from
     * createDummyInstance. The placeholder is named with the localized all_gameplatform string and
     * given gpid "10000", so index 0 always holds that entry, even when there are no containers.
     */
    public static ArrayList<KZGamePlatform> filterGamePlatformContainer(ArrayList<KZGamePlatformContainer> kzGamePlatformContainers, Context context) {
        ArrayList<KZGamePlatform> gamePlatformFragmentArrayList = new ArrayList<>();
        for (KZGamePlatformContainer kZGamePlatformContainer : kzGamePlatformContainers) {
            gamePlatformFragmentArrayList.addAll(KZGamePlatform.asList(kZGamePlatformContainer.getGamePlatformList()));
        }
        KZGamePlatform allGamePlatform = KZGamePlatform.createDummyInstance();
        allGamePlatform.setGpname(context.getResources().getString(R.string.all_gameplatform));
        allGamePlatform.setGpid("10000");
        gamePlatformFragmentArrayList.add(0, allGamePlatform);
        return gamePlatformFragmentArrayList;
    }

    /**
     * Sorts hotGameArrayList in place by ascending display order. For each hot game, it looks in
     * every container whose type id, as a string, equals the hot game's gpType, and takes the
     * first platform there with the same gpid. Each match is cloned, given the hot game's hasChild
     * flag and its display order under the "default" key, and collected. If at least one matched,
     * a HOT container is inserted at index 0 of the caller's list, which is also the list
     * returned.
     */
    public static ArrayList<KZGamePlatformContainer> filterGamePlatformContainer(ArrayList<KZGamePlatformContainer> gamePlatformContainerArrayList, ArrayList<HotGame> hotGameArrayList) {
        GamePlatform hotGamePlatform;
        ArrayList<GamePlatform> hotGamesGamePlatform = new ArrayList<>();
        // Integer.compare avoids overflow from subtraction, and Collections.sort is stable, so hot
        // games with equal orders keep their input order.
        Collections.sort(hotGameArrayList, (hotGame, hotGameTo) -> Integer.compare(hotGame.getDisplayorder(), hotGameTo.getDisplayorder()));
        for (HotGame hotGame : hotGameArrayList) {
            String gpType = hotGame.getGpType();
            for (KZGamePlatformContainer gamePlatformContainer : gamePlatformContainerArrayList) {
                if (gpType.equals(String.valueOf(gamePlatformContainer.getGpType().getId()))) {
                    for (GamePlatform gamePlatform : gamePlatformContainer.getGamePlatformList()) {
                        if (gamePlatform.getGpid().equals(hotGame.getGpid())) {
                            hotGamePlatform = gamePlatform.clone();
                            hotGamePlatform.setHasChild(hotGame.isHasChild());
                            hotGamePlatform.getCurrencyDisplayOrderMap().put("default", hotGame.getDisplayorder());
                            hotGamesGamePlatform.add(hotGamePlatform);
                            break;
                        }
                    }
                }
            }
        }
        if (!hotGamesGamePlatform.isEmpty()) {
            gamePlatformContainerArrayList.add(0, KZGamePlatformContainer.newGPC(KZGamePlatformType.HOT, hotGamesGamePlatform));
        }
        return gamePlatformContainerArrayList;
    }

    /**
     * Four LOTTERY entries built by getGamePlatform. The first three share one account id and gpid
     * and differ only in name and in the suffix stored through setUrl.
     */
    private static ArrayList<GamePlatform> getCustomLotteryGamesForB54() {
        ArrayList<GamePlatform> gamePlatformArrayList = new ArrayList<>();
        gamePlatformArrayList.add(getGamePlatform("202203310000", "202203310001", "RNG Keno", "Keno"));
        gamePlatformArrayList.add(getGamePlatform("202203310000", "202203310001", "Lottery", "KenoLottery"));
        gamePlatformArrayList.add(getGamePlatform("202203310000", "202203310001", "Table Game", "tablegame"));
        gamePlatformArrayList.add(getGamePlatform("202206010000", "202206010001", "KM Bingo Roll", "Bingo_Roll"));
        return gamePlatformArrayList;
    }

    /**
     * The last argument is stored through setUrl, and the type is always LOTTERY.
     */
    private static GamePlatform getGamePlatform(String gpAccountId, String gpId, String gpName, String urlSuffix) {
        GamePlatform gamePlatform = new GamePlatform();
        gamePlatform.setGpAccountid(gpAccountId);
        gamePlatform.setGpid(gpId);
        gamePlatform.setGpname(gpName);
        gamePlatform.setUrl(urlSuffix);
        gamePlatform.setGamePlatformType(GamePlatformType.LOTTERY);
        return gamePlatform;
    }

    /**
     * Exact, case-sensitive match on one fixed gpid. filterClientGames keeps that platform without
     * further checks, while filterGameFragmentGamesType excludes it. A null gpid throws
     * NullPointerException.
     */
    public static boolean isGP_9283948292831(GamePlatform GamePlatform) {
        return GamePlatform.getGpid().equals("9283948292831");
    }

    /**
     * Exact match on a fixed id; gpId must not be null.
     */
    public static boolean isGP_167695449111(String gpId) {
        return (gpId.equals("167695449111"));
    }

    /**
     * Same exact check as above for a different fixed id; gpId must not be null.
     */
    public static boolean isGP_550523423501(String gpId) {
        return (gpId.equals("550523423501"));
    }

    /**
     * Returns false unconditionally.
     */
    public static boolean isAllowDemoPlayClient() {
        return false;
    }

    /**
     * Ignores both arguments and always returns false.
     */
    public static boolean isInvalidMGPlayer(Context context, String gameAccount) {
        return false;
    }

    /**
     * True only when the whole message equals "Close Game" exactly, case included; null or empty
     * returns false before the list lookup.
     */
    public static boolean requireCloseByJSMessage(String jsBridgeMessage) {
        if (TextUtils.isEmpty(jsBridgeMessage)) {
            return false;
        }
        List<String> closeCmdList = Arrays.asList("Close Game");
        return closeCmdList.contains(jsBridgeMessage);
    }

    /**
     * Keys are compared with a child's url suffix in filterMiniGames, and each value supplies the
     * icon and the display order used for sorting there.
     */
    public static HashMap<String, MiniGame> getV34MiniGames() {
        HashMap<String, MiniGame> map = new HashMap<>();   //<gameID, <icon, displayOrder>>
        map.put("8540", new MiniGame(R.drawable.img_mini_game_1, 1));
        map.put("8210", new MiniGame(R.drawable.img_mini_game_2, 2));
        map.put("Dragon_Tiger_2", new MiniGame(R.drawable.img_mini_game_3, 3));
        return map;
    }

    /**
     * Same shape as getV34MiniGames with a different key set and order: "8210" comes first here.
     */
    public static HashMap<String, MiniGame> getV35MiniGames() {
        HashMap<String, MiniGame> map = new HashMap<>();   //<gameID, <icon, displayOrder>>
        map.put("8210", new MiniGame(R.drawable.img_mini_game_1, 1));
        map.put("8290", new MiniGame(R.drawable.img_mini_game_2, 2));
        map.put("8540", new MiniGame(R.drawable.img_mini_game_3, 3));
        return map;
    }

    /**
     * Scans the application's game containers, skips ahead to the first CHESS container and
     * processes only that one. Each child whose url suffix is a key in miniGamesMap gets its
     * display order overwritten from the map and is collected. These are the shared child objects,
     * so the new order is visible elsewhere. With no CHESS container, the result is empty.
     */
    public static ArrayList<Playable> filterMiniGames(Context context, HashMap<String, MiniGame> miniGamesMap) {
        ArrayList<Playable> miniGames = new ArrayList<>();
        for (KZGamePlatformContainer kzGamePlatformContainer : KZApplication.getGames(context)) {
            if (kzGamePlatformContainer.getType().getId() != GamePlatformType.CHESS.getId()) {
                continue;
            }
            for (GamePlatform gamePlatform : kzGamePlatformContainer.getGamePlatformList()) {
                if (gamePlatform.getChildArrayList().isEmpty()) {
                    continue;
                }
                for (GamePlatformChild gamePlatformChild : gamePlatform.getChildArrayList()) {
                    MiniGame miniGame = miniGamesMap.get(gamePlatformChild.getUrlSuffix());
                    if (miniGame == null) {
                        continue;
                    }
                    gamePlatformChild.setDisplayorder(miniGame.getDisplayOrder());
                    miniGames.add(gamePlatformChild);
                }
            }
            // The break stops after the first CHESS container, so any later CHESS containers are
            // ignored.
            break;
        }
        // Sorted by display order, then by gpid as a number; a gpid that is not a valid long
        // throws NumberFormatException. Example: two children with order 1 and gpids "100" and
        // "99" sort as "99", "100", an order a string compare would reverse.
        Collections.sort(miniGames, (playable1, playable2) -> {
            if (playable1.getDisplayorder() != playable2.getDisplayorder()) {
                return Integer.compare(playable1.getDisplayorder(), playable2.getDisplayorder());
            }
            return Long.compare(Long.parseLong(playable1.getGpid()), Long.parseLong(playable2.getGpid()));
        });
        return miniGames;
    }
}
