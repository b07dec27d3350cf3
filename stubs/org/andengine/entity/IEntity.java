// Stand-in for AndEngine (GLES2, org.andengine): a node of the scene graph, as the modifiers see it.
package org.andengine.entity;

public interface IEntity {
    float getX();

    float getY();

    void setPosition(float x, float y);

    void setScale(float scaleX, float scaleY);

    void setSkew(float skewX, float skewY);

    IEntity getParent();

    void onUpdate(float secondsElapsed);
}
