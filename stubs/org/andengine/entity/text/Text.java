// Stand-in for AndEngine (GLES2, org.andengine): a line of text in a font, sized by the font's measure of it; it holds at most the
// capacity given at construction.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {
    private final Font font;
    private final int charactersMaximum;
    private CharSequence text;

    public Text(float x, float y, Font font, CharSequence text, int charactersMaximum, VertexBufferObjectManager vbom) {
        super(x, y, 0, 0);
        this.font = font;
        this.charactersMaximum = charactersMaximum;
        setText(text);
    }

    public void setText(CharSequence text) {
        // Too long a text throws IllegalArgumentException here; AndEngine throws its
        // OutOfCharactersException.
        if (text.length() > charactersMaximum) {
            throw new IllegalArgumentException("Text too long: " + text.length() + " > " + charactersMaximum);
        }
        this.text = text;
        setSize(font.measureText(text.toString()), font.getLineHeight());
    }
}
