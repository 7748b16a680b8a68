/*
 * Hands out a stored action sequence one action per call and forgets the sequence after its last
 * action, so returnAction yields null until setActionList is called again.
 */
package solraNo;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;

public class SuccessiveActor {


    Action[] actionList;

    int counter;

    public SuccessiveActor() {

        actionList = null;

        counter = 0;
    }

    public void setActionList(Action[] input) {

        actionList = input;

        counter=0;
    }

    public boolean isActionListNull() {

        boolean tmp = false;

        if (actionList==null) tmp = true;

        else tmp = false;

        return tmp;
    }


    public Action returnAction() {

        if (actionList == null) return null;

        // An empty array throws here, because the end check runs only after index 0 is read.
        Action tmp = actionList[counter];

        if (actionList.length-1 == counter) {
            counter = 0;
            actionList = null;
        }else {
            counter++;
        }

        return tmp;
    }






}
