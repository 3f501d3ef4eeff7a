/*
 * Draws a box for each group in visibleGroups. ForgeListener calls render every frame, so a group
 * appears only while it stays in that list.
 */
package app.guard;

import java.util.ArrayList;

import lombok.Getter;

import unnamed.rg;

@Getter
public class GroupRenderer {

    public ArrayList<PositionGroup> visibleGroups = new ArrayList<>();

    /**
     * Draws every shown group that has both corners as a box around the blocks between them.
     */
    public void render() {
        for (PositionGroup group : visibleGroups) {
            // A group that is missing a corner has no box yet and is skipped.
            if (group.getCorner1() == null || group.getCorner2() == null) {
                continue;
            }
            // The corners can be set in any order, so each axis takes the min as its low edge and
            // the max plus one as its high edge, which takes in the far block. Corners (1,64,1)
            // and (5,66,5) give 1,64,1 to 6,67,6, as GroupCommandTest expects.
            rg.a(Math.min(group.getCorner1().getX(), group.getCorner2().getX()),
                    Math.min(group.getCorner1().getY(), group.getCorner2().getY()),
                    Math.min(group.getCorner1().getZ(), group.getCorner2().getZ()),
                    Math.max(group.getCorner1().getX(), group.getCorner2().getX()) + 1,
                    Math.max(group.getCorner1().getY(), group.getCorner2().getY()) + 1,
                    Math.max(group.getCorner1().getZ(), group.getCorner2().getZ()) + 1);
        }
    }
}
