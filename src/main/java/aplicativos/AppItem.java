/*
 * A plain holder for one app from the apps API: AppsFragment fills nome, image and linkPlay from
 * each JSON object, and AppsAdapter reads them to show the name, load the picture and open the
 * link.
 */
package aplicativos;

public class AppItem {
    private String id;
    private String linkImage;
    private String image;
    private String linkPlay;
    private String tipo;
    private String nome;

    public void setId(String id) {
        this.id = id;
    }

    public void setLinkImage(String linkImage) {
        this.linkImage = linkImage;
    }

    /**
     * image holds the picture address, which AppsFragment takes from the JSON field link_image.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLinkPlay() {
        return linkPlay;
    }

    public void setLinkPlay(String linkPlay) {
        this.linkPlay = linkPlay;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }
}
