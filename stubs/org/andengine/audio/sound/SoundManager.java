// Stand-in for AndEngine (GLES2, org.andengine): the engine's sound manager; nothing is played, so it holds nothing.
package org.andengine.audio.sound;

public class SoundManager {
}
