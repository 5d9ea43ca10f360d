/*
 * Holds the available definitions and the selected one; PlayerViewModel.setCurrentRate changes
 * currentRate in place before reposting the object.
 */
package com.garvavan.edu.live.entity;

import com.garvavan.edu.player.api.Definition;

import java.io.Serializable;
import java.util.List;

public class RateInfo implements Serializable {
    public List<Definition> rateList;
    public Definition currentRate;
    public RateInfo(List<Definition> rateList, Definition currentRate) {
        this.rateList = rateList;
        this.currentRate = currentRate;
    }
}
