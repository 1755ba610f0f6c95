/*
 * Select listener that ignores every selection.
 */
package com.belnedex.game.junior;

final class EmptySelectListener implements SelectListener {
    final TaskBoxView owner;

    EmptySelectListener(TaskBoxView taskBoxView) {
        this.owner = taskBoxView;
    }

    @Override
    public final void onSelected(int i) {
    }
}
