/*
 * Turns a gold amount and the owned farm, pen and storage counts into how many more of each the
 * gold buys, and writes those counts back into the same three fields. The submit button calls
 * onClick, which parses five fields from the activity's views and hands them to levelOfBuilding.
 * That method runs a buying loop whose prices come from getFarmPrice, getPenPrice and
 * getStoragePrice, each rising linearly with the count owned. finalPriceForBuildings and
 * calculatePrice apply the same price rule to all three types at once.
 */
package app.vale.mwguideapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.actionbarsherlock.app.SherlockFragment;

public class GuideSectionFragment extends SherlockFragment implements View.OnClickListener
{

	public GuideSectionFragment()
	{
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{

		View rootView = inflater.inflate( R.layout.fragment_guide, container, false );
		Button btn_submitGuide = (Button) rootView
				.findViewById( R.id.btn_submitGuide );
		btn_submitGuide.setOnClickListener( this );

		return rootView;
	}

	@Override
	public void onClick(View v)
	{
		// Views are looked up through the activity rather than this fragment's root, so these ids
		// must exist in the activity's current view hierarchy when the button is pressed.
		EditText edt_no1 = (EditText) getActivity()
				.findViewById( R.id.edt_no1 );
		EditText edt_no2 = (EditText) getActivity()
				.findViewById( R.id.edt_no2 );
		EditText edt_no3 = (EditText) getActivity()
				.findViewById( R.id.edt_no3 );
		EditText edt_level = (EditText) getActivity().findViewById(
				R.id.edt_levelGuide );
		EditText edt_gold = (EditText) getActivity()
				.findViewById( R.id.edt_goldGuide );

		// Every field must hold a number; on empty or non-numeric text Float.parseFloat throws
		// NumberFormatException, and the fields are left as typed.
		try
		{
			final float level = Float.parseFloat( edt_level.getText().toString() );
			final float farm = Float.parseFloat( edt_no1.getText().toString() );
			final float pen = Float.parseFloat( edt_no2.getText().toString() );
			final float storage = Float.parseFloat(edt_no3.getText().toString() );
			final float gold = Float.parseFloat( edt_gold.getText().toString() );

			levelOfBuilding( level, gold, farm, pen, storage );
		}
		catch ( NumberFormatException e )
		{
			// nothing to compute
		}
	}

	public void levelOfBuilding(float level, float gold, float farm,
			float pen, float storage)
	{

		// Only levels below 7 are computed; at level 7 or higher nothing happens and the fields
		// keep the typed values.
		if ( level < 7 )
		{
			// The loop starts from the base prices whatever counts were typed; from the second
			// purchase of a type on, the price follows the running count.
			float farmPrice = 40f;
			float penPrice = 200f;
			float storagePrice = 400f;
			// Worth is gain per gold: 1/40, 5/200 and 10/400 all equal 0.025, and none is changed
			// inside the loop, so the farm branch is taken on every pass.
			float farmWorth = 1 / farmPrice;
			float penWorth = 5 / penPrice;
			float storageWorth = 10 / storagePrice;
			int counterFarm = 0, counterPen = 0, counterStorage = 0;

			float leftOverGold = gold;

			// Each pass buys one building of the type whose worth is lowest; a tie goes to the first in
			// the order farm, pen, storage.
			while ( leftOverGold > 0 )
			{
				// Example with 100 gold and 0 farms: pay 40 leaving 60, price becomes 44; pay 44
				// leaving 16, price 48; paying 48 would leave -32, so the loop stops with
				// counterFarm 2. Gold of 0 or less skips the loop.
				if ( farmWorth <= penWorth && farmWorth <= storageWorth )
				{
					leftOverGold -= farmPrice;
					// The price is taken off before the check, so an unaffordable purchase ends
					// the loop without being counted.
					if ( leftOverGold < 0 )
					{
						break;
					}

					farm++;
					farmPrice = getFarmPrice( farm );

					counterFarm++;
				}
				else if ( penWorth < farmWorth && penWorth <= storageWorth )
				{
					leftOverGold -= penPrice;
					if ( leftOverGold < 0 )
					{
						break;
					}

					pen++;
					penPrice = getPenPrice( pen );

					counterPen++;
				}
				else if ( storageWorth < farmWorth && storageWorth < penWorth )
				{
					leftOverGold -= storagePrice;
					if ( leftOverGold < 0 )
					{
						break;
					}

					storage++;
					storagePrice = getStoragePrice( storage );

					counterStorage++;
				}

			}

			// so we get the amount of each type of building that we can get
			// display to user
			EditText edt_no1 = (EditText) getActivity().findViewById(
					R.id.edt_no1 );
			EditText edt_no2 = (EditText) getActivity().findViewById(
					R.id.edt_no2 );
			EditText edt_no3 = (EditText) getActivity().findViewById(
					R.id.edt_no3 );

			// The int counts widen to float, so 2 is shown as "2.0"; these replace the owned
			// counts that were typed in.
			edt_no1.setText( Float.toString( counterFarm ) );
			edt_no2.setText( Float.toString( counterPen ) );
			edt_no3.setText( Float.toString( counterStorage ) );

		}

	}

	public float getFarmPrice(float currentAmount)
	{
		float finalPrice;
		float price = 40f;
		float increaseNo = 4;

		// A count of 0 gives 40 either way, so this branch only matters for negative counts, which
		// get the base price. Example: 3 farms give 40 + 4 * 3 = 52.
		if ( currentAmount > 0 )
		{
			finalPrice = price + increaseNo * currentAmount;

		}
		else
		{
			finalPrice = price;
		}

		return finalPrice;
	}

	/**
	 * Same rule with base 200 and step 20; 2 pens give 240.
	 */
	public float getPenPrice(float currentAmount)
	{
		float finalPrice;
		float price = 200f;
		float increaseNo = 20;

		if ( currentAmount > 0 )
		{
			finalPrice = price + increaseNo * currentAmount;

		}
		else
		{
			finalPrice = price;
		}

		return finalPrice;
	}

	/**
	 * Same rule with base 400 and step 40; 1 storage gives 440.
	 */
	public float getStoragePrice(float currentAmount)
	{
		float finalPrice;
		float price = 400f;
		float increaseNo = 40;

		if ( currentAmount > 0 )
		{
			finalPrice = price + increaseNo * currentAmount;

		}
		else
		{
			finalPrice = price;
		}
		

		return finalPrice;
	}

	public float[] finalPriceForBuildings(float farmNo, float penNo,
			float storageNo)
	{
		float building = 0, price = 0, increaseNo = 0;

		// Only indexes 0 to 2 are filled, in the order farm, pen, storage; the rest stay 0.
		// Example: counts 2, 1, 0 give 48, 220 and 400.
		float[] finalPrice = new float[100];

		// The order --> 1) farm 2) pen 3) storage
		float[] allBuildings =
		{ farmNo, penNo, storageNo };

		for ( int i = 0; i < allBuildings.length; i++ )
		{
			switch ( i )
			{
			case 0:
				building = farmNo;
				price = 40f;
				increaseNo = 4;
				break;

			case 1:
				building = penNo;
				price = 200f;
				increaseNo = 20;
				break;

			case 2:
				building = storageNo;
				price = 400f;
				increaseNo = 40;
				break;
			}// end of switch

			finalPrice[i] = calculatePrice( building, price, increaseNo );

		}// end of for cycle

		return finalPrice;

	}// end of method

	/**
	 * Same rule as the three get...Price methods: startingPrice + costIncrease * amount, or
	 * startingPrice when the amount is 0 or less.
	 */
	public float calculatePrice(float buildingAmount, float startingPrice,
			float costIncrease)
	{
		float finalPrice;

		if ( buildingAmount > 0 )
		{
			finalPrice = startingPrice + costIncrease * buildingAmount;

		}
		else
		{
			finalPrice = startingPrice;
		}

		return finalPrice;

	}// end of method

}
