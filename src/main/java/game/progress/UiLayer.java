/*
 * Lists the layers; EventBus acts them in this declared order on each tick.
 */
package game.progress;

/**
 * The layers of the scene, each a group in EventBus.
 */
public enum UiLayer
{
	ui, bottom, top
}
