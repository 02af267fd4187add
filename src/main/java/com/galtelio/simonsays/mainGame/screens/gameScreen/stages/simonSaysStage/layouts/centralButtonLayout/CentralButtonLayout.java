/*
 * A full-screen table whose single cell holds the central button. It passes dispose and resize on
 * to the button after running the base hooks.
 */
package com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.layouts.centralButtonLayout;

import com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.SimonStage;
import com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.layouts.Layout;
import com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.layouts.centralButtonLayout.entities.CentralButton;

public class CentralButtonLayout extends Layout{

    /**
     * Java runs this initializer after super(stage), so parentStage is already set when
     * CentralButton reads the game screen and stage size through this layout.
     */
    private CentralButton centralButton = new CentralButton(this);

    public CentralButtonLayout(SimonStage stage) {
        super(stage);
        this.add(centralButton);
    }

    @Override
    public void dispose() {
        super.dispose();
        centralButton.dispose();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        centralButton.resize(width,height);
    }

    public CentralButton getCentralButton() {
        return centralButton;
    }

    public void setCentralButton(CentralButton centralButton) {
        this.centralButton = centralButton;
    }
}
