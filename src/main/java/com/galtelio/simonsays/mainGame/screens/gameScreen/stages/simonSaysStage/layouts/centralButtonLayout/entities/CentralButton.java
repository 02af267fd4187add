/*
 * A scene2d actor that draws a round central button from the "pack.atlas" atlas and keeps a
 * CPU-side Pixmap copy of the same region so touches can be hit-tested per pixel. The constructor
 * builds that Pixmap before calling resize, because resize disposes the current one before
 * replacing it. A touch on an opaque pixel fades the button in, starts the parent stage's demo,
 * disables touch and queues a fade out. draw keeps the actor's alpha between baseAlpha and 1, and
 * dispose releases the Pixmap this actor owns.
 */
package com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.layouts.centralButtonLayout.entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.layouts.centralButtonLayout.CentralButtonLayout;

public class CentralButton extends Actor implements Disposable{
    protected TextureRegion texture_hdpi;
    protected TextureRegion texture_xhdpi;
    protected Pixmap pixmap;
    private CentralButtonLayout centralButtonLayout;
    /**
     * Lowest alpha draw will render, so even after setOff sets alpha to 0 the button is drawn at
     * half opacity.
     */
    private float baseAlpha = 0.5f;
    protected Sprite sprite;
    public CentralButton(CentralButtonLayout centralButtonLayout){
        this.centralButtonLayout = centralButtonLayout;
        TextureAtlas atlas = centralButtonLayout.getGameScreen().getMainGame().getAssetManager().get("pack.atlas",TextureAtlas.class);

        this.texture_hdpi = atlas.findRegion("center-hdpi");
        this.texture_xhdpi = atlas.findRegion("center-xhdpi");
        consumePixmap(texture_hdpi);

        resize( (int) (centralButtonLayout.getParentStage().getWidth()) , (int) (centralButtonLayout.getParentStage().getHeight()) );

        this.addListener(new ClickListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // only react where the button's pixel has a non-zero alpha
                int invertedY = pixmap.getHeight() - 1 - (int) y;
                // getPixel returns RGBA8888, so the low byte is the alpha channel.
                if ((pixmap.getPixel( (int) x , invertedY ) & 255) != 0 ) {
                    System.out.println("x: "+x + ",y: "+y);

                    addAction( Actions.fadeIn(0.125f) );
                    centralButtonLayout.getParentStage().startDemo();
                    // Through the override below this also sets alpha to 0 and blocks further
                    // touches until touch is re-enabled.
                    setTouchable(Touchable.disabled);
                    addAction(Actions.delay(0.125f, Actions.fadeOut(0.125f)));
                }
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            }
        });
    }

    public void setOff() {
        getColor().a = 0;
    }

    public void setOn(){
        getColor().a = 1;
    }

    @Override
    public void setTouchable(Touchable touchable) {
        super.setTouchable(touchable);
        // Touch state drives visibility: disabled forces alpha 0 and enabled forces alpha 1.
        if(touchable == Touchable.disabled){
            setOff();
        }
        if(touchable == Touchable.enabled){
            setOn();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        Color color = getColor();

        // The clamped value is written back into the actor's own color, so an alpha of 0 becomes
        // 0.5 and is then multiplied by parentAlpha.
        if (color.a < baseAlpha){
            color.a = baseAlpha;
        }

        if (color.a > 1){
            color.a = 1;
        }
        sprite.setAlpha(getColor().a * parentAlpha);
        sprite.setPosition(getX(),getY());
        sprite.draw(batch);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

    }

    public void resize(int width, int height){

        // Always starts from the hdpi region; a 1080x1920 stage has a smaller side of 1080, so it
        // goes on to xhdpi, while 800x1200 stops at hdpi.
        sprite = new Sprite(this.texture_hdpi);
        pixmap.dispose();
        consumePixmap(this.texture_hdpi);
        setBounds(getX(),getY(),this.texture_hdpi.getRegionWidth(),this.texture_hdpi.getRegionHeight());

        if(Math.min(width,height) < 1000){
            return;
        }

        sprite = new Sprite(this.texture_xhdpi);
        pixmap.dispose();
        consumePixmap(this.texture_xhdpi);
        setBounds(getX(),getY(),this.texture_xhdpi.getRegionWidth(),this.texture_xhdpi.getRegionHeight());

    }


    @Override
    public void setColor(Color color) {
        super.setColor(color);
    }

    @Override
    public void dispose() {
        this.pixmap.dispose();
    }

    /**
     * Copies just this region's rectangle out of the full atlas page into a new Pixmap stored in
     * the field, so any earlier Pixmap must be disposed by the caller first.
     */
    void consumePixmap(TextureRegion textureRegion) {

        TextureData data = textureRegion.getTexture().getTextureData();
        if (!data.isPrepared()) data.prepare();
        pixmap = new Pixmap(textureRegion.getRegionWidth(), textureRegion.getRegionHeight(), data.getFormat());
        Pixmap texturePixmap = data.consumePixmap();
        pixmap.drawPixmap(texturePixmap, 0, 0, textureRegion.getRegionX(), textureRegion.getRegionY()
                , textureRegion.getRegionWidth(), textureRegion.getRegionHeight());
        // The page's Pixmap is released only when the texture data says the caller owns it.
        if (data.disposePixmap()) texturePixmap.dispose();
    }
}
