/*
 * Animates numeric changes on one side's set of views. The views are handed in through the
 * TextView and ImageView setter overloads. The int overloads of the same setter names store
 * nothing; they write the number into the matching view and play a text animation, plus an icon
 * animation for money, techno and units. The isPlEn flag, fixed at construction, picks the player
 * or enemy animation resources. Each text animation clears its view when it ends.
 */
package by.quavovio.freedomorunion.model;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.AppAnimationListener;

public class BonusViewsModel {
    private TextView atackTx;
    private TextView towerTx;
    private TextView rowTx;
    private ImageView moneyIm;
    private TextView moneyTx;
    private ImageView technoIm;
    private TextView technoTx;
    private ImageView unitsIm;
    private TextView unitsTx;
    private Context mContext;
    private boolean isPlEn;

    /**
     * Leaves mContext null and isPlEn false. The int setters load animations with mContext, so the
     * two-argument constructor is the one to use before animating.
     */
    public BonusViewsModel() {

    }

    public BonusViewsModel(Context mContext, boolean isPlEn) {
        this.mContext = mContext;
        this.isPlEn = isPlEn;
    }

    /**
     * Each int overload dereferences the stored view. The TextView overload with the same name
     * must be called first, or this throws a NullPointerException.
     */
    public void setAtackTx(int atackTx) {
        showAnimAtack(atackTx);
    }

    public void setAtackTx(TextView atackTx) {
        this.atackTx = atackTx;
    }

    public void setTowerTx(int towerTx) {
        showAnimTower(towerTx);
    }

    public void setTowerTx(TextView towerTx) {
        this.towerTx = towerTx;
    }

    public void setRowTx(int rowTx) {
        showAnimRov(rowTx);
    }

    public void setRowTx(TextView rowTx) {
        this.rowTx = rowTx;
    }

    public void setMoneyTx(int moneyTx) {
        showAnimMoney(moneyTx);
    }

    public void setMoneyTx(TextView moneyTx) {
        this.moneyTx = moneyTx;
    }

    public void setTechnoTx(int technoTx) {
        showAnimZavod(technoTx);
    }

    public void setTechnoTx(TextView technoTx) {
        this.technoTx = technoTx;
    }

    public void setUnitsTx(int unitsTx) {
        showAnimUnits(unitsTx);
    }

    public void setUnitsTx(TextView unitsTx) {
        this.unitsTx = unitsTx;
    }

    public void setMoneyIm(ImageView moneyIm) {
        this.moneyIm = moneyIm;
    }

    public void setTechnoIm(ImageView technoIm) {
        this.technoIm = technoIm;
    }

    public void setUnitsIm(ImageView unitsIm) {
        this.unitsIm = unitsIm;
    }

    private void showAnimAtack(int res) {
        atackTx.setText(String.valueOf(res));
        showAnimRes(atackTx, null, 0, res);
    }

    private void showAnimRov(int res) {
        rowTx.setText(String.valueOf(res));
        showAnimRes(rowTx, null, 0, res);
    }

    private void showAnimTower(int res) {
        towerTx.setText(String.valueOf(res));
        showAnimRes(towerTx, null, 0, res);
    }

    /**
     * Only money, techno and units pass an image and a drawable. Attack, tower and row pass null
     * and 0, so no icon animates for them.
     */
    private void showAnimMoney(int res) {
        moneyTx.setText(String.valueOf(res));
        showAnimRes(moneyTx, moneyIm, R.drawable.resmoney, res);
    }

    private void showAnimZavod(int res) {
        showAnimRes(technoTx, technoIm, R.drawable.restechno, res);
        technoTx.setText(String.valueOf(res));
    }

    private void showAnimUnits(int res) {
        unitsTx.setText(String.valueOf(res));
        showAnimRes(unitsTx, unitsIm, R.drawable.resunits, res);
    }

    /**
     * A value of 0 plays nothing, so the caller's text "0" stays on screen. A nonzero value is
     * shown, animated, then cleared by the listener. The ImageView receives the drawable res as
     * its background before its own animation starts.
     */
    private void showAnimRes(final TextView tv, final ImageView imv, int res, int value) {
        boolean player;
        int ianim;
        int ianm;
        player = isPlEn;

        if (player) {
            ianim = R.anim.res_text_player;
            ianm = R.anim.res_img_player;
        } else {
            ianim = R.anim.res_text_enemy;
            ianm = R.anim.res_img_enemy;
        }
        if (value != 0) {
            Animation animtxt = AnimationUtils.loadAnimation(mContext, ianim);
            tv.setText(String.valueOf(value));
            setAnimList(animtxt, tv);
            tv.startAnimation(animtxt);
            if (imv != null) {
                Animation animimgMoney = AnimationUtils.loadAnimation(mContext, ianm);
                imv.setBackgroundResource(res);
                imv.startAnimation(animimgMoney);
            }
        }
    }

    /**
     * Attaches a listener that empties the TextView when the animation ends, so the number is
     * visible only while the animation plays.
     */
    private void setAnimList(Animation animation, final TextView tv) {
        animation.setAnimationListener(new AppAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                tv.setText("");
            }
        });
    }
}
