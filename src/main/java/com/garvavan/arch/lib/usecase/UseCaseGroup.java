/*
 * Holds several use cases so that destory can cancel all their subscriptions with one call.
 */
package com.garvavan.arch.lib.usecase;

import java.util.ArrayList;
import java.util.List;

public abstract class UseCaseGroup<C> {

    private List<UseCase> usecases=new ArrayList<>();


    public UseCaseGroup(UseCase... useCases) {
        // Order and duplicates are kept as passed, and passing none leaves the list empty.
        for (int i=0,len=useCases.length;i<len;i++){
            usecases.add(useCases[i]);
        }
    }

    public void destory(){
        for (UseCase useCase:usecases) {
            useCase.destory();
        }
    }
}
