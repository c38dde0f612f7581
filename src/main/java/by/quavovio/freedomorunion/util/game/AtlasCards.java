/*
 * Keeps two card lookup tables filled from the local database: one from old card id to a
 * CardModel, and one from server id to old id. Each lookup asks for a reload of both tables
 * whenever either one is empty, then builds a fresh CardModel from the stored entry using the
 * Context given to init. The single-argument lookups turn -1 into an empty card.
 */
package by.quavovio.freedomorunion.util.game;

import android.content.Context;

import by.quavovio.freedomorunion.db.CardsDBService;
import by.quavovio.freedomorunion.db.IiCardsDBService;
import by.quavovio.freedomorunion.model.CardModel;
import by.quavovio.freedomorunion.net.response.load.Card;
import by.quavovio.freedomorunion.net.response.load.IiCard;
import by.quavovio.freedomorunion.util.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AtlasCards {

	private static AtlasCards instance;

    /**
     * Keyed by card.getIdOld(); after loadAtlas it also holds an empty card under -1.
     */
    private HashMap<Integer, CardModel> altasCardsMap;
    /**
     * Maps server id to old id, used to translate ids above 195 in getCardReal and every id in
     * getCard(int, boolean).
     */
    private HashMap<Integer, Integer> altasIICardsMap;

    public AtlasCards() {
        this.altasCardsMap = new HashMap<Integer, CardModel>();
        this.altasIICardsMap = new HashMap<Integer, Integer>();
        reloadAtlas();
    }

    public static AtlasCards getInstance() {
        if (instance == null) {
            synchronized (AtlasCards.class) {
                if (instance == null) {
                    instance = new AtlasCards();
                }
            }
        }
        return instance;
    }

    private Context mContext;

    public void init(Context ctx) {
        this.mContext = ctx;
    }

    /**
     * Moves the first five entries to the end, so [a,b,c,d,e,f,g] becomes [f,g,a,b,c,d,e]; the
     * input must hold at least five entries or subList throws.
     */
    public List<Integer> correctAtlas(List<Integer> masList) {
        List<Integer> newList = new ArrayList<Integer>();
        newList.addAll(masList.subList(5, masList.size()));
        newList.addAll(masList.subList(0, 5));
        return newList;

    }

    public CardModel getCardReal(int num) {
        if (altasCardsMap.isEmpty() || altasIICardsMap.isEmpty()) {
            reloadAtlas();
        }
        CardModel card = null;
        if (num == -1) {
            card = getEmptyCard();
        } else {
            // Ids up to 195 are used as old ids directly, while larger ones are server ids
            // translated first, e.g. 200 is replaced by altasIICardsMap.get(200).
            card = new CardModel(mContext, altasCardsMap.get(num > 195 ? altasIICardsMap.get(num) : Integer.valueOf(num)), false);
        }
        return card;
    }

    public CardModel getCardReal(int num, boolean isEscape) {
        final CardModel cardModel = getCardReal(num);
        cardModel.setEscape(isEscape);
        return cardModel;
    }

    public CardModel getCard(int num) {
        if (altasCardsMap.isEmpty() || altasIICardsMap.isEmpty()) {
            reloadAtlas();
        }
        if (num == -1) {
            return getEmptyCard();
        } else {
            // This path always translates through the server-id map, unlike getCardReal.
            return getCard(num, false);
        }
    }

    public CardModel getEmptyCard() {
        return new CardModel(mContext);
    }

    public CardModel getCard(int num, boolean esc) {
        if (altasCardsMap.isEmpty() || altasIICardsMap.isEmpty()) {
            reloadAtlas();
        }
        return new CardModel(mContext, altasCardsMap.get(altasIICardsMap.get(num)), esc);
    }

    public void reloadAtlas() {
        // Both maps are cleared first, so entries no longer in the database don't survive a
        // reload.
        altasCardsMap.clear();
        altasIICardsMap.clear();
        loadIIAtlas();
        loadAtlas();
    }

    public List<CardModel> getList(int img) {
        List<CardModel> list = new ArrayList<CardModel>();
        // Scans old ids 1 to 195 only, and adds the stored models themselves, not new ones, whose
        // back image equals img.
        for (int i = 1; i < 196; i++) {
            if (altasCardsMap.containsKey(i)) {
                if (altasCardsMap.get(i).getBack_image() == img) {
                    list.add(altasCardsMap.get(i));
                }
            }
        }
        return list;
    }

    public void loadAtlas() {
       new CardsDBService().readAll(new CardsDBService.CustomCallback() {
            @Override
            public void callback(List<Card> list) {
                // The language setting is read once per load, so the models keep that language
                // until the next reload.
                boolean lang = Settings.getInstance().isLanguage();
                altasCardsMap.put(-1, new CardModel(mContext));
                for (Card card : list) {
                    altasCardsMap.put(card.getIdOld(), new CardModel(mContext, card, lang));
                }
            }
        });
    }

    public void loadIIAtlas() {
        new IiCardsDBService().readAll(new IiCardsDBService.CustomCallback() {
            @Override
            public void callback(List<IiCard> list) {
                for (IiCard iiCard : list) {
                    altasIICardsMap.put(iiCard.getServerId(), iiCard.getIdOld());
                }
            }
        });
    }

}
