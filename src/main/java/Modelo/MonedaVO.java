package Modelo;

//Objeto valor de una moneda: su nombre y las unidades que vale un euro
public class MonedaVO implements Comparable<MonedaVO> {

    //Atributos
    private final String nombre;
    private final float multiplicador;

    public MonedaVO(String nombre, float multiplicador) {
        this.nombre = nombre;
        this.multiplicador = multiplicador;
    }

    public String getNombre() {
        return nombre;
    }

    public float getMultiplicador() {
        return multiplicador;
    }

    //Ordena de menor a mayor multiplicador
    @Override
    public int compareTo(MonedaVO otra) {
        return Float.compare(multiplicador, otra.multiplicador);
    }
}
