/*
 * Starts the game on the desktop backend: a window titled "Simon Says" in a 540 by 960 portrait
 * size runs a new MainGame until it is closed.
 */
package com.galtelio.simonsays;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.galtelio.simonsays.mainGame.MainGame;

/**
 * Desktop entry point: runs the game in a portrait window.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Simon Says");
        config.setWindowedMode(540, 960);
        new Lwjgl3Application(new MainGame(), config);
    }
}
