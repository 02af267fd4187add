package com.galtelio.simonsays.mainGame;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.galtelio.simonsays.mainGame.screens.gameScreen.GameScreen;
import com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.layouts.displayLayout.DisplayLayout;
import com.galtelio.simonsays.mainGame.screens.gameScreen.stages.simonSaysStage.layouts.displayLayout.entities.Command;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helper: the real MainGame on libGDX's headless backend. The headless loop never calls the
 * game; the tests drive it from their own thread. A GL20 stand-in takes the place of the renderer,
 * the graphics report a screen size, and the sounds write their file names into {@link #played}.
 */
public final class HeadlessGame {
    public static final String PREFERENCES_DIRECTORY = Paths.get(System.getProperty("user.home"))
            .relativize(Paths.get("target/prefs").toAbsolutePath()).toString();
    public static final List<String> played = new ArrayList<>();
    private static int width, height;

    static {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = -1;
        config.preferencesDirectory = PREFERENCES_DIRECTORY;
        new HeadlessApplication(new ApplicationAdapter() { }, config);
        Gdx.gl = Gdx.gl20 = stand(GL20.class, (name, args) -> {
            if (name.equals("glCreateShader") || name.equals("glCreateProgram")) return 1;
            if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                    && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)) {
                ((IntBuffer) args[2]).put(0, 1);
            }
            return null;
        });
        Gdx.graphics = new MockGraphics() {
            @Override public int getWidth() { return width; }
            @Override public int getHeight() { return height; }
            @Override public int getBackBufferWidth() { return width; }
            @Override public int getBackBufferHeight() { return height; }
        };
        Gdx.audio = stand(Audio.class, (name, args) -> name.equals("newSound") ? sound(((FileHandle) args[0]).name()) : null);
    }

    private static Sound sound(String file) {
        return stand(Sound.class, (name, args) -> {
            if (name.equals("play")) played.add(file);
            return null;
        });
    }

    private HeadlessGame() {
    }

    interface Answer {
        Object answer(String method, Object[] args);
    }

    /** An implementation of the interface that gives the answer's value, or else the type's zero. */
    private static <T> T stand(Class<T> type, Answer answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Object value = answer.answer(method.getName(), args);
            Class<?> returns = method.getReturnType();
            if (value != null || !returns.isPrimitive() || returns == void.class) return value;
            if (returns == boolean.class) return false;
            if (returns == float.class) return 0f;
            if (returns == long.class) return 0L;
            return 0;
        }));
    }

    /** Creates the game at the given screen size, as the backend does at start. */
    public static MainGame start(int screenWidth, int screenHeight) {
        width = screenWidth;
        height = screenHeight;
        played.clear();
        MainGame game = new MainGame();
        game.create();
        return game;
    }

    public static void resize(MainGame game, int screenWidth, int screenHeight) {
        width = screenWidth;
        height = screenHeight;
        game.resize(width, height);
    }

    /** Renders the current screen until the game screen shows, and one frame of it. */
    public static GameScreen toGameScreen(MainGame game) throws InterruptedException {
        renderUntil(game, () -> game.getScreen() == game.getGameScreen());
        run(game, 0.05f);
        return game.getGameScreen();
    }

    /**
     * Renders the current screen in frames of 50 ms until the condition holds. The assets load on
     * other threads in real time, so it gives up only after 30 real seconds.
     */
    public static void renderUntil(MainGame game, BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + 30_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            game.getScreen().render(0.05f);
            Thread.sleep(1);
        }
    }

    /** Renders the current screen for the given time, in frames of 50 ms. */
    public static void run(MainGame game, float seconds) {
        for (float time = 0; time < seconds - 0.001f; time += 0.05f) {
            game.getScreen().render(0.05f);
        }
    }

    /** Touches the actor at a point of its own, down and up, as a finger on the screen does. */
    public static boolean touch(Stage stage, Actor actor, float x, float y) {
        Vector2 screen = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, y)));
        boolean handled = stage.touchDown((int) screen.x, (int) screen.y, 0, 0);
        stage.touchUp((int) screen.x, (int) screen.y, 0, 0);
        return handled;
    }

    /** The texts that the display shows, row by row. */
    public static List<String> shown(DisplayLayout display) throws ReflectiveOperationException {
        Field label = Command.class.getDeclaredField("label");
        label.setAccessible(true);
        List<String> texts = new ArrayList<>();
        for (Actor command : display.getChildren()) {
            texts.add(((Label) label.get(command)).getText().toString());
        }
        return texts;
    }
}
