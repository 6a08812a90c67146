package org.fenvoro.bgg.response

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonSetter
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import java.time.LocalDate
import kotlinx.serialization.Serializable
import org.fenvoro.bgg.common.Link
import org.fenvoro.bgg.common.Name
import org.fenvoro.bgg.common.Statistics
import org.fenvoro.bgg.common.ThingType

/**
 * Representation of a BGG thing.
 *
 * A thing represents a single game (standalone, expansion or accessory).
 *
 * Since many game properties are optional, many become nullable in this object.
 *
 * @param id the id of the game on boardgamegeek.com
 * @param error in case of API error, the result will contain details about the error
 * @param type the ThingType of the entity (Standalone, Expansion or Accessory)
 * @param thumbnail the url of the thumbnail of the game
 * @param image the url of the full image of the game
 * @param description the long description of the game
 * @param yearPublished the year in which the game was published
 * @param datePublished the date the game was published (optional)
 * @param releaseDate the release date of the game if applicable (can be null)
 * @param minPlayers the minimum amount of players the game supports
 * @param maxPlayers the maximum amount of players the game supports
 * @param playingTimeInMinutes the _suggested_ playing time in minutes
 * @param minPlayingTimeInMinutes this is the minimum length of the game in minutes
 * @param maxPlayingTimeInMinutes this is the maximum length of the game in minutes
 * @param minAge the minimum recommended age a player should have
 * @param videos list of videos associated to the game
 * @param comments comments made by users
 * @param statistics (optional) Statistics if `stats` has been specified on the request
 * @param listings (optional) Listings if `marketplace` has been specified on the request
 * @param versions (optional) versions if `versions` has been specified on the request
 * @param seriesCode (optional) series code of the Thing
 * @param issueIndex numeric value used to sequence a series of Things
 * @param name the primary name of the game
 * @param polls list of polls associated to the game (e.g. age recommendation)
 * @param pollSummary (optional) Poll summary if `stats` has been specified on the request
 * @param links list of other Things this one has a relation to
 * @param names list of names the game is known under
 */
@Serializable
data class Thing(
  val id: Int,
  val error: String?,
  @JsonDeserialize(using = ThingTypeDeserializer::class) val type: ThingType?,
  @JsonDeserialize(using = TrimmedStringDeserializer::class) val thumbnail: String?,
  @JsonDeserialize(using = TrimmedStringDeserializer::class) val image: String?,
  @JsonDeserialize(using = TrimmedStringDeserializer::class) val description: String?,
  @JsonDeserialize(using = WrappedIntDeserializer::class) val yearPublished: Int?,
  @JsonDeserialize(using = WrappedStringDeserializer::class) val datePublished: String?,
  @Serializable(with = LocalDateSerializer::class)
  @JsonDeserialize(using = WrappedLocalDateDeserializer::class)
  val releaseDate: LocalDate?,
  @JsonDeserialize(using = WrappedIntDeserializer::class) val minPlayers: Int?,
  @JsonDeserialize(using = WrappedIntDeserializer::class) val maxPlayers: Int?,
  @JacksonXmlProperty(localName = "playingtime")
  @JsonDeserialize(using = WrappedIntDeserializer::class)
  val playingTimeInMinutes: Int?,
  @JacksonXmlProperty(localName = "minplaytime")
  @JsonDeserialize(using = WrappedIntDeserializer::class)
  val minPlayingTimeInMinutes: Int?,
  @JacksonXmlProperty(localName = "maxplaytime")
  @JsonDeserialize(using = WrappedIntDeserializer::class)
  val maxPlayingTimeInMinutes: Int?,
  @JsonDeserialize(using = WrappedIntDeserializer::class) val minAge: Int?,
  @JacksonXmlElementWrapper(localName = "videos") val videos: List<Video> = emptyList(),
  val comments: Comments?,
  val statistics: Statistics?,
  @JacksonXmlElementWrapper(useWrapping = true)
  @JacksonXmlProperty(localName = "marketplacelistings")
  val listings: List<MarketplaceListing> = emptyList(),
  @JacksonXmlElementWrapper(useWrapping = true)
  @JacksonXmlProperty(localName = "versions")
  val versions: List<Version> = emptyList(),
  @JsonDeserialize(using = WrappedStringDeserializer::class) val seriesCode: String?,
  @JsonDeserialize(using = WrappedIntDeserializer::class) val issueIndex: Int?,
  @JsonIgnore var name: String = "",
  var polls: List<Poll> = emptyList(),
  @JacksonXmlProperty(localName = "poll-summary") var pollSummary: List<PollSummary> = emptyList(),
  var links: List<Link> = emptyList(),
  var names: List<Name> = emptyList(),
) {
    /* Jackson setters that append repeated XML elements to the lists. */
    @JsonSetter("poll")
    fun internalSetPolls(value: List<Poll>) { polls += value }

    // Each call appends to the existing list, so links from earlier calls stay and a later batch
    // cannot wipe them out.
    @JsonSetter("link")
    fun internalSetLinks(value: List<Link>) { links += value }

    // The name property is ignored by Jackson and only set here, so it stays an empty string when
    // no name has type "primary".
    @JsonSetter("name")
    fun internalSetNames(value: List<Name>) {
      // Appends rather than replaces, so names from earlier calls are kept and still count in the
      // scan below.
      names += value
      // Scans the whole accumulated list on every call. If several entries have type "primary",
      // the last one in the list wins.
      names.forEach {
        // The match is exact and case-sensitive, so entries with any other type value never set
        // name.
        if (it.type == "primary") {
          name = it.value
        }
      }
    }
}
