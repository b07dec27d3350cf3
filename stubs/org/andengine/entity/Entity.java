// Stand-in for AndEngine (GLES2, org.andengine): a scene-graph node. Nothing is drawn; it holds
// what the game sets (position of the top-left corner, scale, skew and their centres, rotation centre,
// colour, z-index, visibility, children) and runs its entity modifiers on every update.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;

public class Entity implements IEntity {
    protected float mX;
    protected float mY;
    private float scaleX = 1;
    private float scaleY = 1;
    private float scaleCenterX;
    private float scaleCenterY;
    private float skewX;
    private float skewY;
    private float skewCenterX;
    private float skewCenterY;
    private float rotationCenterX;
    private float rotationCenterY;
    private float red = 1;
    private float green = 1;
    private float blue = 1;
    private int zIndex;
    private boolean visible = true;
    private boolean ignoreUpdate;
    private IEntity parent;
    private final List<IEntity> children = new ArrayList<>();
    private final List<IEntityModifier> modifiers = new ArrayList<>();

    public Entity() {
    }

    public Entity(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public void setX(float x) { mX = x; }

    public void setPosition(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getScaleX() { return scaleX; }
    public float getScaleY() { return scaleY; }
    public void setScaleY(float y) { scaleY = y; }
    public void setScale(float scale) { setScale(scale, scale); }

    public void setScale(float x, float y) {
        scaleX = x;
        scaleY = y;
    }

    public void setScaleCenter(float x, float y) {
        scaleCenterX = x;
        scaleCenterY = y;
    }

    public float getSkewX() { return skewX; }
    public float getSkewY() { return skewY; }
    public void setSkewX(float x) { skewX = x; }

    public void setSkew(float x, float y) {
        skewX = x;
        skewY = y;
    }

    public void setSkewCenter(float x, float y) {
        skewCenterX = x;
        skewCenterY = y;
    }

    public void setRotationCenter(float x, float y) {
        rotationCenterX = x;
        rotationCenterY = y;
    }

    public float getRed() { return red; }

    public void setColor(float r, float g, float b) {
        red = r;
        green = g;
        blue = b;
    }

    public void setZIndex(int z) { zIndex = z; }
    public void setVisible(boolean v) { visible = v; }
    public void setIgnoreUpdate(boolean ignore) { ignoreUpdate = ignore; }

    public IEntity getParent() { return parent; }
    public int getChildCount() { return children.size(); }
    public IEntity getChildByIndex(int index) { return children.get(index); }

    public void attachChild(IEntity child) {
        if (child.getParent() != null) {
            throw new IllegalStateException("pEntity already has a parent!");
        }
        children.add(child);
        ((Entity) child).parent = this;
    }

    /** Orders the children by z-index (stable, so equal indices keep their attach order). */
    public void sortChildren() {
        children.sort((a, b) -> Integer.compare(((Entity) a).zIndex, ((Entity) b).zIndex));
    }

    public void registerEntityModifier(IEntityModifier modifier) {
        modifiers.add(modifier);
    }

    public boolean unregisterEntityModifier(IEntityModifier modifier) {
        return modifiers.remove(modifier);
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        if (!ignoreUpdate) {
            onManagedUpdate(secondsElapsed);
        }
    }

    protected void onManagedUpdate(float secondsElapsed) {
        // Copies, as a modifier's or child's callback may register or attach others meanwhile.
        for (IEntityModifier modifier : new ArrayList<>(modifiers)) {
            modifier.onUpdate(secondsElapsed, this);
            if (modifier.isFinished()) {
                modifiers.remove(modifier);
            }
        }
        for (IEntity child : new ArrayList<>(children)) {
            child.onUpdate(secondsElapsed);
        }
    }

    /** Never called: nothing is drawn. Kept for the subclasses' dither switches. */
    protected void preDraw(GLState glState, Camera camera) {
    }

    /** The affine transform {a, b, c, d, tx, ty} (x' = a x + c y + tx, y' = b x + d y + ty). */
    private float[] localToParent() {
        float[] m = {1, 0, 0, 1, 0, 0};
        if (scaleX != 1 || scaleY != 1) {
            about(m, scaleCenterX, scaleCenterY, new float[] {scaleX, 0, 0, scaleY, 0, 0});
        }
        if (skewX != 0 || skewY != 0) {
            float tanX = (float) Math.tan(Math.toRadians(-skewX));
            float tanY = (float) Math.tan(Math.toRadians(-skewY));
            about(m, skewCenterX, skewCenterY, new float[] {1, tanY, tanX, 1, 0, 0});
        }
        post(m, new float[] {1, 0, 0, 1, mX, mY});
        return m;
    }

    private static void about(float[] m, float cx, float cy, float[] op) {
        post(m, new float[] {1, 0, 0, 1, -cx, -cy});
        post(m, op);
        post(m, new float[] {1, 0, 0, 1, cx, cy});
    }

    /** m = n after m. */
    private static void post(float[] m, float[] n) {
        float a = n[0] * m[0] + n[2] * m[1];
        float b = n[1] * m[0] + n[3] * m[1];
        float c = n[0] * m[2] + n[2] * m[3];
        float d = n[1] * m[2] + n[3] * m[3];
        float tx = n[0] * m[4] + n[2] * m[5] + n[4];
        float ty = n[1] * m[4] + n[3] * m[5] + n[5];
        m[0] = a; m[1] = b; m[2] = c; m[3] = d; m[4] = tx; m[5] = ty;
    }

    /** Maps a point of the scene into this entity's own (unscaled, untransformed) space. */
    public float[] convertSceneToLocalCoordinates(float x, float y) {
        float[] m = localToParent();
        for (IEntity p = parent; p != null; p = p.getParent()) {
            post(m, ((Entity) p).localToParent());
        }
        float det = m[0] * m[3] - m[1] * m[2];
        float px = x - m[4];
        float py = y - m[5];
        return new float[] {(m[3] * px - m[2] * py) / det, (m[0] * py - m[1] * px) / det};
    }
}
