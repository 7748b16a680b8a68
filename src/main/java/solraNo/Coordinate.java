/*
 * Tests whether a cell lies on the border or in a corner of a field, taking row 0 as the bottom
 * and getHeight()-1 as the top.
 */
package solraNo;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;

public class Coordinate {

    /**
     * place selects one side, "" matches any of the four, and an unrecognised name returns false;
     * on a field of width w, x = w-1 is the right edge.
     */
    public boolean isEdge(Field field,int x,int y,String place){
        switch(place){
            case "": return (isEdge(field,x,y,"bottom") || isEdge(field,x,y,"top") || isEdge(field,x,y,"left") || isEdge(field,x,y,"right")) ;
            case "bottom":return (y==0);
            case "top":return (y==field.getHeight()-1);
            case "left":return (x==0);
            case "right":return (x==field.getWidth()-1);
        }
        return false;
    }

    /**
     * Same scheme for corners: "" matches any corner, e.g. (0,0) is leftdown.
     */
    public boolean isCorner(Field field,int x,int y,String place){
        switch(place){
            case "": return (isCorner(field,x,y,"leftdown") || isCorner(field,x,y,"leftup") || isCorner(field,x,y,"rightdown") || isCorner(field,x,y,"rightup")) ;
            case "leftdown":return (x==0 && y==0);
            case "leftup":return (x==0 && y==field.getHeight()-1);
            case "rightdown":return (x==field.getWidth()-1 && y==0);
            case "rightup":return (x==field.getWidth()-1 && y==field.getHeight()-1);
        }
        return false;
    }
}
