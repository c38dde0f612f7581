/*
 * Mosby MVP splash screen that asks SplashPresenter to initialise data and shows its progress
 * strings via onLoad. On onFinish it loads the card atlas and bonus data, then replaces itself
 * with MainActivity. After showError, a tap on the text or logo retries the load.
 */
package by.quavovio.freedomorunion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import by.quavovio.freedomorunion.databinding.SplashBinding;
import by.quavovio.freedomorunion.fragments.presenters.SplashPresenter;
import by.quavovio.freedomorunion.fragments.views.SplashView;
import by.quavovio.freedomorunion.util.game.AtlasCards;
import by.quavovio.freedomorunion.util.game.UniformUtil;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;

public class SplashScreen extends MvpActivity<SplashView, SplashPresenter> implements SplashView {

    private SplashBinding binding;
    private boolean isError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Cleared before each load, so taps only trigger a retry after showError has set it.
        isError = false;
        presenter.initData();

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reload();
            }
        };

        binding.txtLoad.setOnClickListener(listener);
        binding.imgLogo.setOnClickListener(listener);

    }

    private void startScreen(){
        Intent intent = new Intent(this, MainActivity.class);
        // Extras are copied only when "type" exists; "message" is copied even when absent,
        // arriving as null.
        if(getIntent().hasExtra("type")){
            intent.putExtra("type", getIntent().getStringExtra("type"));
            intent.putExtra("message", getIntent().getStringExtra("message"));
        }
        // Finishing first keeps the splash off the back stack, so Back from MainActivity does not
        // return here.
        finish();
        startActivity(intent);
    }

    @NonNull
    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    public void onLoad(int str) {
        binding.txtLoad.setText(str);
    }

    @Override
    public void onFinish() {
        AtlasCards atlasCards = AtlasCards.getInstance();
        // The atlas is given this activity before loadAtlas is called.
        atlasCards.init(this);
        atlasCards.loadAtlas();
        UniformUtil.getInstance().loadBonus();
        startScreen();
    }

    @Override
    public void showError(String error) {
        binding.txtLoad.setText(error);
        isError = true;
    }

    public void reload(){
        // The flag is reset before retrying, so repeated taps during a retry do not start parallel
        // loads.
        if(isError){
            isError = false;
            presenter.initData();
        }
    }
}
