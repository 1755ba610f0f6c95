// Stand-in for the 2D engine core (outside code): parameters of a load, with its callback.
package tshine.gdx.assets;

public class AssetLoaderParameters {
    public LoadedCallback loadedCallback;

    public interface LoadedCallback {
        void finishedLoading(AssetManager assetManager, String fileName, Class type);
    }
}
