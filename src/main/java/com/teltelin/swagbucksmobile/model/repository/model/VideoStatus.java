/*
 * Carries a video status reply on top of GeneralResponse, as a Serializable bean whose fields
 * start at zero or false until a setter or a deserializer fills them. Accessor names do not always
 * follow field names: getVideoid and setVideoid read and write video_id, is_winner() reads
 * is_winner, and getBonus and getWas_in_bonus read plain boolean flags. Code that matches by name
 * must use the field form or the accessor form it actually needs.
 */
package com.teltelin.swagbucksmobile.model.repository.model;

import com.teltelin.swagbucksmobile.model.common.GeneralResponse;

import java.io.Serializable;

public class VideoStatus extends GeneralResponse implements Serializable {




    /**
     * Kept fixed so Java serialization keeps accepting saved instances as fields change; altering
     * it makes earlier serialized objects fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -1012889696900326886L;
    private  int current_count=0;
    private  int current_swagbucks=0;
    private  boolean is_winner=false;
    private  boolean show_meter=false;
    private  int to_win= 0;
    private  int video_id=0;
    /**
     * A long, unlike the int counters around it, so values beyond the int range still fit.
     */
    private  long offset =0;


    private int daily_video_limit = 0  ;
    private int award_amount =0;
    private int sb_today =0;
    private int bonus_today =0;

    private boolean upgrade;

    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }

    public boolean isUpgrade() {
        return upgrade;
    }

    public int getDaily_video_limit() {
        return daily_video_limit;
    }

    public void setDaily_video_limit(int daily_video_limit) {
        this.daily_video_limit = daily_video_limit;
    }

    public int getAward_amount() {
        return award_amount;
    }

    public void setAward_amount(int award_amount) {
        this.award_amount = award_amount;
    }

    public int getSb_today() {
        return sb_today;
    }

    public void setSb_today(int sb_today) {
        this.sb_today = sb_today;
    }

    private  boolean bonus;

    public boolean getBonus() {
        return bonus;
    }

    public void setBonus(boolean bonus) {
        this.bonus = bonus;
    }

    public int getVideoid() {
        return video_id;
    }

    public void setVideoid(int video_id) {
        this.video_id = video_id;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public int getCurrent_count() {
        return current_count;
    }

    public void setCurrent_count(int current_count) {
        this.current_count = current_count;
    }

    public int getCurrent_swagbucks() {
        return current_swagbucks;
    }

    public void setCurrent_swagbucks(int current_swagbucks) {
        this.current_swagbucks = current_swagbucks;
    }

    public boolean is_winner() {
        return is_winner;
    }

    public void setIs_winner(boolean is_winner) {
        this.is_winner = is_winner;
    }


    public boolean getShow_meter() {
        return show_meter;
    }

    public void setShow_meter(boolean show_meter) {
        this.show_meter = show_meter;
    }


    /**
     * Returns the status kept by GeneralResponse; this class stores no status of its own, and
     * setStatus below likewise only forwards to the superclass.
     */
    @Override
    public int getStatus() {
        return super.getStatus();
    }

    @Override
    public void setStatus(int status) {
        super.setStatus(status);
    }

    public int getTo_win() {
        return to_win;
    }

    public void setTo_win(int to_win) {
        this.to_win = to_win;
    }

    // getMessage / setMessage are GeneralResponse's own (final there).

    private boolean was_in_bonus ;



    public boolean getWas_in_bonus() {
        return was_in_bonus;
    }

    public void setWas_in_bonus(boolean was_in_bonus) {
        this.was_in_bonus = was_in_bonus;
    }
}
