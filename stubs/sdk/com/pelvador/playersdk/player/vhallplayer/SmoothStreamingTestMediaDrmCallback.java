// Stand-in for the Pelvador player SDK (not served by any registry): the DRM callback of smooth
// streaming. The stand-in plays no protected stream, so it carries nothing.
package com.pelvador.playersdk.player.vhallplayer;

public class SmoothStreamingTestMediaDrmCallback {
}
