package com.game.ui.pet;

import java.util.List;

import com.belnedex.game.model.pet.PetItem;
import com.belnedex.net.Response;

final class PetListCheckTask implements Runnable
{
	final PetRequestCallback outer;
	private final Response response;

	PetListCheckTask(final PetRequestCallback outer, final Response response)
	{
		this.outer = outer;
		this.response = response;
	}

	@Override
	public final void run()
	{
		// Response data must be a List of PetItem. An empty list does nothing.
		for (int i = 0; i < ((List) this.response.getData())
				.size(); ++i)
		{
			final PetItem petItem = (PetItem) ((List) this.response
					.getData()).get(i);
			// refresh once one of these two pets has no time left
			boolean expired;
			// Only these two pet ids are checked.
			if (petItem.petId == 4751 || petItem.petId == 4750)
			{
				expired = (petItem.remainingTime <= 0);
			}
			else
			{
				expired = false;
			}
			if (expired)
			{
				// open() runs at most once per response, even if both pets have run out.
				outer.outer.open();
				return;
			}
		}
	}
}
