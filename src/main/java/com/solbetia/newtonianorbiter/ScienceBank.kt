/*
 * Holds a fixed catalogue of eleven space elements, each pairing a name and a short science fact
 * with a score change and a drawable, and hands out one at random. The init block fills the list
 * once at construction, and getRandomFact then draws from it with equal chance per entry.
 */
package com.solbetia.newtonianorbiter

import java.util.ArrayList
import java.util.Random

class ScienceBank {

    // The list of all facts
    val facts = ArrayList<SpaceElementsItem>()

    /**
     * One generator per bank, so repeated picks come from one sequence rather than a new generator
     * per call.
     */
    private val random = Random()

    /**
     * Five entries subtract points (total -600) and six add points (total +700), so a uniform draw
     * gains 100/11, about 9 points, on average.
     */
    init {
        // --- NEGATIVE HAZARDS (The "Drag") ---

        // 1. Space Dust -> -150 pts
        facts.add(SpaceElementsItem(
            "Space Dust",
            "collisions transfer energy away from rocket.",
            -150,
            R.drawable.space_dust
        ))

        // 2. Meteor Rock -> -100 pts
        facts.add(SpaceElementsItem(
            "Meteor Rock",
            "Meteors burn from air friction.",
            -100,
            R.drawable.meteor
        ))

        // 3. Cold Comet -> -50 pts
        facts.add(SpaceElementsItem(
            "Cold Comet",
            "Cold slows reactions.",
            -50,
            R.drawable.comet
        ))

        // 4. Radiation Flare -> -200 pts
        facts.add(SpaceElementsItem(
            "Radiation Flare",
            "Radiation can damage cells.",
            -200,
            R.drawable.flare
        ))

        // 5. Acid Nebula -> -100 pts
        facts.add(SpaceElementsItem(
            "Acid Nebula",
            "Acids have pH below seven.",
            -100,
            R.drawable.nebula
        ))


        // --- POSITIVE PUSH (The "Gravity") ---

        // 6. Gravity Planet -> +100 pts
        facts.add(SpaceElementsItem(
            "Gravity Planet",
            "Gravity is stronger when closer.",
            100,
            R.drawable.planet_gravity
        ))

        // 7. Heat Star -> +150 pts
        facts.add(SpaceElementsItem(
            "Heat Star",
            "Heating speeds up particles.",
            150,
            R.drawable.star
        ))

        // 8. Energy Crystal -> +200 pts
        facts.add(SpaceElementsItem(
            "Energy Crystal",
            "Energy changes form, total stays constant.",
            200,
            R.drawable.crystal
        ))

        // 9. Shield Bubble -> +50 pts
        facts.add(SpaceElementsItem(
            "Shield Bubble",
            "Shielding reduces radiation exposure.",
            50,
            R.drawable.shield
        ))

        // 10. Solar Panel -> +100 pts
        facts.add(SpaceElementsItem(
            "Solar Panel",
            "Light transfers energy.",
            100,
            R.drawable.solar
        ))

        // 11. Magnet Satellite -> +100 pts
        facts.add(SpaceElementsItem(
            "Magnet Satellite",
            "Magnets attract iron and steel.",
            100,
            R.drawable.satellite
        ))
    }//init

    fun getRandomFact(): SpaceElementsItem
    {
        // nextInt(size) yields 0 to size-1, e.g. 0..10 for eleven facts; facts is public and
        // mutable, so if it is emptied, nextInt(0) throws IllegalArgumentException.
        val index = random.nextInt(facts.size)
        return facts[index]
    }//getRandomFact
}//ScienceBank
