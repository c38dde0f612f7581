/*
 * Wraps a Card with a language flag and a Context, choosing English text when lang is true and
 * Russian text otherwise. It also resolves asset URLs for the card's main and background images
 * from the card's back-image category. The numeric getters pass card values through, and text
 * forms are offered for costs and ids. A card whose old id is -1 is treated as empty. The
 * constructors without a Card build such an empty card and skip image setup, so their URLs stay
 * null.
 */
package by.quavovio.freedomorunion.model;

import android.content.Context;
import android.util.Log;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.net.response.load.Card;

public class CardModel {
    /**
     * true selects the English name and main text, false the Russian ones.
     */
    private boolean lang;
    private Card card;
    private Context mContext;
    private String urlMain;
    private String urlBackground;
    private String urlBackgroundBig;
    private boolean isEscape=false;

    /**
     * Copies lang and the Card reference from another model, so both models share one Card object.
     * The context and escape flag come from the arguments, and the image URLs are rebuilt here
     * rather than copied.
     */
    public CardModel(Context context, CardModel model, boolean esc) {
        mContext = context;
        lang = model.isLang();
        card = model.getCard();
        isEscape = esc;
        initImage();
    }

    public CardModel() {
        initEmptyCard();
    }

    public CardModel(Context context) {
        mContext = context;
        initEmptyCard();
    }

    public CardModel(Context context, Card card, boolean lang) {
        mContext = context;
        this.lang = lang;
        this.card = card;
        initImage();
    }

    /**
     * Sets both ids to -1; isEmptyCard and BonusModel.ArMasUPDown read the old id of -1 as an
     * empty card.
     */
    private void initEmptyCard() {
        card = new Card();
        card.setServerId(-1);
        card.setIdOld(-1);
    }

    /**
     * Null text becomes an empty string, and each semicolon becomes a line break, so "a;b" is
     * returned as two lines.
     */
    public String getMainBonus(){
        String bonus = lang ? card.getMainEng() : card.getMainRus();
        if (bonus == null) {
            bonus="";
        }
        return bonus.replace(";","\n");
    }

    /**
     * Maps the back-image category to an asset folder and a background string resource. Categories
     * 4 and 5 share one mapping, and 6 to 8 share the battles folder with different backgrounds.
     * Any other value leaves every URL null.
     */
    private void initImage() {
        if(card == null){
            return;
        }
        switch (card.getBackImage()) {
            case 1:
                setModelCard("officers/", R.string.backmoney);
                break;
            case 2:
                setModelCard("techno/", R.string.backtechno);

                break;
            case 3:
                setModelCard("polk/", R.string.backunits);
                break;
            case 4:
            case 5:
                setModelCard("othercard/", R.string.backres);
                break;
            case 6:
                setModelCard("battles/", R.string.backcsa);
                break;
            case 7:
                setModelCard("battles/", R.string.backusa);
                break;
            case 8:
                setModelCard("battles/", R.string.backcsausa);
                break;
        }
    }

    /**
     * Does nothing without a Context or when the image name is empty. Both background URLs receive
     * the same value. A null image name throws inside the try and is only logged, leaving the URLs
     * unchanged.
     */
    private void setModelCard(String path, int res){
        if(mContext == null){
            return;
        }

        try {
            if (!card.getImage().isEmpty()) {
                setUrlMain("file:///android_asset/"+ path + card.getImage());
                setUrlBackground("file:///android_asset/"+ mContext.getResources().getString(res));
                setUrlBackgroundBig("file:///android_asset/"+ mContext.getResources().getString(res));
            }
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.getMessage(), e);
        }
    }

    //-1 empty
    public boolean isEmptyCard() {
        return getIntrandOld() == -1;
    }

    public int getIntrandOld() {
        return card.getIdOld();
    }

    public String getName() {
        return lang ? card.getNameEng() : card.getNameRus();
    }

    /**
     * Unlike getMainBonus, this has no null check, so the selected text must be non-null.
     */
    public String getMain() {
        return lang ? card.getMainEng().replace(";","\n") : card.getMainRus().replace(";","\n");
    }

    /**
     * getStrId and getStrIntrand both return the old id, while getIntrand returns the server id.
     */
    public String getStrId() {
        return String.valueOf(card.getIdOld());
    }

    public int getMoney() {
        return card.getMoney();
    }

    public int getUnits() {
        return card.getUnits();
    }

    public int getZavod() {
        return card.getZavod();
    }

    public int getMoney_in() {
        return card.getMoneyIn();
    }

    public int getUnits_in() {
        return card.getUnitsIn();
    }

    public int getZavod_in() {
        return card.getZavodIn();
    }

    public int getMoey_en() {
        return card.getMoeyEn();
    }

    public int getUnits_en() {
        return card.getUnitsEn();
    }

    public int getZavod_en() {
        return card.getZavodEn();
    }

    public int getMoney_in_en() {
        return card.getMoneyEnIn();
    }

    public int getUnits_in_en() {
        return card.getUnitsEnIn();
    }

    public int getZavod_in_en() {
        return card.getZavodEnIn();
    }

    public int getAt_def_pl_tow() {
        return card.getAtDefPlTow();
    }

    public int getAt_def_pl_rov() {
        return card.getAtDefPlRov();
    }

    public int getAt_def_en_tow() {
        return card.getAtDefEnTow();
    }

    public int getAt_def_en_rov() {
        return card.getAtDefEnRov();
    }

    public int getCost_money() {
        return card.getCostMoney();
    }

    public String getCost_money_str() {
        return String.valueOf(card.getCostMoney());
    }

    public int getCost_units() {
        return card.getCostUnits();
    }

    public String getCost_units_str() {
        return String.valueOf(card.getCostUnits());
    }

    public int getCost_zavod() {
        return card.getCostZavod();
    }

    public String getCost_zavod_str() {
        return String.valueOf(card.getCostZavod());
    }

    public int getBack_image() {
        return card.getBackImage();
    }

    public int getIntrand() {
        return card.getServerId();
    }

    public String getStrIntrand() {
        return String.valueOf(card.getIdOld());
    }

    public int getRow_or_tow() {
        return card.getRowTow();
    }

    /**
     * Returns the sum of the three costs; for example, money 3, units 2 and zavod 1 give 6.
     */
    public int getCost_all() {
        return getCost_money() + getCost_units() + getCost_zavod();
    }

    public int getAgain() {
        return card.getAgain();
    }

    public int getEscape() {
        return card.getEsc();
    }

    public String getImageM() {
        return card.getImage();
    }

    public int getAtack() {
        try {
            return card.getAtack();
        } catch (Exception e) {
            Log.e("CardModel", "" + card.getIdOld());
            return card.getAtack();
        }
    }

    public boolean isLang() {
        return lang;
    }

    public Card getCard() {
        return card;
    }

    public String getUrlMain() {
        return urlMain;
    }

    public void setUrlMain(String urlMain) {
        this.urlMain = urlMain;
    }

    public String getUrlBackground() {
        return urlBackground;
    }

    public void setUrlBackground(String urlBackground) {
        this.urlBackground = urlBackground;
    }

    public String getUrlBackgroundBig() {
        return urlBackgroundBig;
    }

    public void setUrlBackgroundBig(String urlBackgroundBig) {
        this.urlBackgroundBig = urlBackgroundBig;
    }

    public boolean isEscape() {
        return isEscape;
    }

    public void setEscape(boolean isEscape) {
        this.isEscape = isEscape;
    }

}
