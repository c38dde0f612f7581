/*
 * Picks the pair of uniforms shown side by side on one armory page, from a page number and an item
 * id in the bundle. Each page draws from different UniformUtil.getBonuses ranges, and on pages 0
 * and 1 the fraction decides which side gets which range. The pair goes to the view once, at the
 * end.
 */
package by.quavovio.freedomorunion.fragments.presenters.info;

import android.content.Context;
import android.os.Bundle;

import by.quavovio.freedomorunion.fragments.presenters.BasePresenter;
import by.quavovio.freedomorunion.fragments.views.info.ArmoryUniformView;
import by.quavovio.freedomorunion.net.response.load.Uniform;
import by.quavovio.freedomorunion.util.game.UniformUtil;

import java.util.List;

public class ArmoryUniformPresenter extends BasePresenter<ArmoryUniformView> {

    protected UniformUtil uniformUtil = UniformUtil.getInstance();

    public static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";
    public static final String ARGUMENT_PAGE_ID = "arg_page_id";

    public ArmoryUniformPresenter(Context mContext) {
        super(mContext);
    }

    /**
     * The bundle holds page arguments, not saved state; a missing key reads as 0 and a null bundle
     * throws.
     */
    public void initData(Bundle savedInstanceState) {

        int pos = savedInstanceState.getInt(ARGUMENT_PAGE_NUMBER);
        int id = savedInstanceState.getInt(ARGUMENT_PAGE_ID);
        Uniform uniform1 = new Uniform();
        Uniform uniform2 = new Uniform();

        // Page 2 treats two ranges as one list: an id below the first list's size indexes it, a
        // larger id is shifted into the second. If the first list has n items, id n picks the
        // second list's item 0. Both sides get the same uniform.
        if (pos == 2) {

            List<Uniform> uniformList1 = uniformUtil.getBonuses(11, 22);
            List<Uniform> uniformList2 = uniformUtil.getBonuses(38, 49);

            uniform1 = uniformList1.size() > id ? uniformList1.get(id)
                    : uniformList2.get(id - uniformList1.size());

            uniform2 = uniformList1.size() > id ? uniformList1.get(id)
                    : uniformList2.get(id - uniformList1.size());

        } else {
            // Fraction 1 puts the lower range on the first side; any other fraction swaps the
            // sides. Pages other than 0, 1 and 2 keep the two empty Uniform objects.
            if (settings.getFraction() == 1) {
                if (pos == 0) {
                    uniform1 = uniformUtil.getBonuses(1, 6).get(id);
                    uniform2 = uniformUtil.getBonuses(6, 11).get(id);
                }

                if (pos == 1) {
                    uniform1 = uniformUtil.getBonuses(22, 30).get(id);
                    uniform2 = uniformUtil.getBonuses(30, 38).get(id);
                }
            } else {
                if (pos == 0) {
                    uniform2 = uniformUtil.getBonuses(1, 6).get(id);
                    uniform1 = uniformUtil.getBonuses(6, 11).get(id);
                }

                if (pos == 1) {
                    uniform2 = uniformUtil.getBonuses(22, 30).get(id);
                    uniform1 = uniformUtil.getBonuses(30, 38).get(id);
                }
            }
        }
        if (isViewAttached()) {
            getView().setData(uniform1, uniform2);
        }
    }
}
